/*
 * Creates thirty shared ComposableLambda constants when the class is initialized, each from an
 * integer constant, a content object read from another class's static field, and false. The
 * contents come from four sources: fifteen from ReasonLabelsKt, eleven from
 * SellerVerifyComposables, three from PhoneScreenLambdas and one from SaleScreenContent. The
 * sources are interleaved, so a field's number does not tell which source it wraps; the pairing is
 * fixed only by the two lines that assign it.
 */
package app.shop.ui2;

import app.compose.lambda.ComposableLambda;

/**
 * Abstract and made only of static final fields, so it cannot be instantiated directly and its
 * wrappers exist once per loaded class.
 */
public abstract class CacheKeys {
    public static final ComposableLambda cacheEntryKey1;
    public static final ComposableLambda cacheEntryKey2;
    public static final ComposableLambda cacheEntryKey3;
    public static final ComposableLambda cacheEntryKey4;
    public static final ComposableLambda cacheEntryKey5;
    public static final ComposableLambda cacheEntryKey6;
    public static final ComposableLambda cacheEntryKey7;
    public static final ComposableLambda cacheEntryKey8;
    public static final ComposableLambda cacheEntryKey9;
    public static final ComposableLambda cacheEntryKey10;
    public static final ComposableLambda cacheEntryKey11;
    public static final ComposableLambda cacheEntryKey12;
    public static final ComposableLambda cacheEntryKey13;
    public static final ComposableLambda cacheEntryKey14;
    public static final ComposableLambda cacheEntryKey15;
    public static final ComposableLambda cacheEntryKey16;
    public static final ComposableLambda cacheEntryKey17;
    public static final ComposableLambda cacheEntryKey18;
    public static final ComposableLambda cacheEntryKey19;
    public static final ComposableLambda cacheEntryKey20;
    public static final ComposableLambda cacheEntryKey21;
    public static final ComposableLambda cacheEntryKey22;
    public static final ComposableLambda cacheEntryKey23;
    public static final ComposableLambda cacheEntryKey24;
    public static final ComposableLambda cacheEntryKey25;
    public static final ComposableLambda cacheEntryKey26;
    public static final ComposableLambda cacheEntryKey27;
    public static final ComposableLambda cacheEntryKey28;
    public static final ComposableLambda cacheEntryKey29;
    public static final ComposableLambda cacheEntryKey30;

    static {
        // Assignments run in source order from cacheEntryKey1 to cacheEntryKey30, and each local
        // only carries the content to the constructor. Go by the member read, not the local's
        // name: this one takes ReasonLabelsKt.OtherReasonIcon.
        ReasonLabelsKt reportSheetMainContent = ReasonLabelsKt.OtherReasonIcon;
        cacheEntryKey1 = new ComposableLambda(-153591277, reportSheetMainContent, false);
        ReasonLabelsKt reportSheetBusinessText = ReasonLabelsKt.ReportBusinessText;
        cacheEntryKey2 = new ComposableLambda(419745051, reportSheetBusinessText, false);
        ReasonLabelsKt reportSheetBusinessIcon = ReasonLabelsKt.ReportBusinessIcon;
        cacheEntryKey3 = new ComposableLambda(-1111614818, reportSheetBusinessIcon, false);
        ReasonLabelsKt reportSheetHideBusinessText = ReasonLabelsKt.HideBusinessText;
        cacheEntryKey4 = new ComposableLambda(694625142, reportSheetHideBusinessText, false);
        ReasonLabelsKt reportSheetPlaceIconLambda = ReasonLabelsKt.PlaceIconLambda;
        cacheEntryKey5 = new ComposableLambda(-173299399, reportSheetPlaceIconLambda, false);
        // First SellerVerifyComposables entry; unlike the ReasonLabelsKt values, which are
        // instances of ReasonLabelsKt itself, these contents are typed as Function3, and the
        // constructor accepts either as its second argument.
        kotlin.jvm.functions.Function3 sellerVerifyVerifiedSellersItem = SellerVerifyComposables.verifiedSellersItem;
        cacheEntryKey6 = new ComposableLambda(1390805952, sellerVerifyVerifiedSellersItem, false);
        ReasonLabelsKt reportSheetClearSearchAction = ReasonLabelsKt.ClearSearchAction;
        cacheEntryKey7 = new ComposableLambda(-1161363970, reportSheetClearSearchAction, false);
        ReasonLabelsKt reportSheetSearchInBusinessText = ReasonLabelsKt.SearchInBusinessText;
        cacheEntryKey8 = new ComposableLambda(1614401604, reportSheetSearchInBusinessText, false);
        ReasonLabelsKt reportSheetContactIconLambda = ReasonLabelsKt.ContactIconLambda;
        cacheEntryKey9 = new ComposableLambda(585126755, reportSheetContactIconLambda, false);
        // The numbered cancel text buttons are spread across holders: cancelTextButton, Two, Three
        // and Four are wrapped here as keys 12, 10, 15 and 18, while Five is in MailKeys and Six
        // in AuthKeys.
        kotlin.jvm.functions.Function3 sellerVerifyCancelTextButtonTwo = SellerVerifyComposables.cancelTextButtonTwo;
        cacheEntryKey10 = new ComposableLambda(417257409, sellerVerifyCancelTextButtonTwo, false);
        ReasonLabelsKt reportSheetEmptyContent = ReasonLabelsKt.EmptyContent;
        cacheEntryKey11 = new ComposableLambda(-276479318, reportSheetEmptyContent, false);
        kotlin.jvm.functions.Function3 sellerVerifyCancelTextButton = SellerVerifyComposables.cancelTextButton;
        cacheEntryKey12 = new ComposableLambda(2037454697, sellerVerifyCancelTextButton, false);
        ReasonLabelsKt reportSheetDirectionsText = ReasonLabelsKt.DirectionsText;
        cacheEntryKey13 = new ComposableLambda(1020706222, reportSheetDirectionsText, false);
        ReasonLabelsKt reportSheetEmptyRowLambda = ReasonLabelsKt.EmptyRowLambda;
        cacheEntryKey14 = new ComposableLambda(1750292243, reportSheetEmptyRowLambda, false);
        kotlin.jvm.functions.Function3 sellerVerifyCancelTextButtonThree = SellerVerifyComposables.cancelTextButtonThree;
        cacheEntryKey15 = new ComposableLambda(647821330, sellerVerifyCancelTextButtonThree, false);
        ReasonLabelsKt reportSheetReportReasonPrompt = ReasonLabelsKt.ReportReasonPrompt;
        cacheEntryKey16 = new ComposableLambda(-1489886953, reportSheetReportReasonPrompt, false);
        kotlin.jvm.functions.Function3 sellerVerifyHideTextButton = SellerVerifyComposables.hideTextButton;
        cacheEntryKey17 = new ComposableLambda(289571055, sellerVerifyHideTextButton, false);
        kotlin.jvm.functions.Function3 sellerVerifyCancelTextButtonFour = SellerVerifyComposables.cancelTextButtonFour;
        cacheEntryKey18 = new ComposableLambda(816965105, sellerVerifyCancelTextButtonFour, false);
        // The only SaleScreenContent entry; like the ReasonLabelsKt values, it is read as an
        // instance of its own class rather than as a Function3.
        SaleScreenContent hiddenCalls = SaleScreenContent.hiddenCallsNotice;
        cacheEntryKey19 = new ComposableLambda(-1057046153, hiddenCalls, false);
        // The member read is endorsementButton, whatever the local is called, so cacheEntryKey20
        // wraps that button's content.
        kotlin.jvm.functions.Function3 sellerVerifyMainContent = SellerVerifyComposables.endorsementButton;
        cacheEntryKey20 = new ComposableLambda(169192080, sellerVerifyMainContent, false);
        kotlin.jvm.functions.Function3 sellerVerifyWhatsAppButton = SellerVerifyComposables.whatsAppButton;
        cacheEntryKey21 = new ComposableLambda(1950478971, sellerVerifyWhatsAppButton, false);
        // PhoneScreenLambdas supplies three entries in this class, keys 22, 26 and 27, each typed
        // as Function3.
        kotlin.jvm.functions.Function3 hiddenPhoneItem = PhoneScreenLambdas.hiddenPhoneItem;
        cacheEntryKey22 = new ComposableLambda(-981742231, hiddenPhoneItem, false);
        kotlin.jvm.functions.Function3 featuresHeader = SellerVerifyComposables.featuresHeader;
        cacheEntryKey23 = new ComposableLambda(14901275, featuresHeader, false);
        kotlin.jvm.functions.Function3 descriptionHeader = SellerVerifyComposables.descriptionHeader;
        cacheEntryKey24 = new ComposableLambda(1673886011, descriptionHeader, false);
        kotlin.jvm.functions.Function3 fillSpacerItem = SellerVerifyComposables.fillSpacerItem;
        cacheEntryKey25 = new ComposableLambda(191821657, fillSpacerItem, false);
        kotlin.jvm.functions.Function3 shopTitleItem = PhoneScreenLambdas.shopTitleItem;
        cacheEntryKey26 = new ComposableLambda(1094296014, shopTitleItem, false);
        kotlin.jvm.functions.Function3 cancelButtonThird = PhoneScreenLambdas.cancelButtonThird;
        cacheEntryKey27 = new ComposableLambda(-1710981075, cancelButtonThird, false);
        // From here to the end the entries are ReasonLabelsKt again; once cacheEntryKey30 is
        // assigned, all thirty final fields hold their wrappers and the class initializer
        // completes.
        ReasonLabelsKt guaranteeConfirmPrompt = ReasonLabelsKt.GuaranteeConfirmPrompt;
        cacheEntryKey28 = new ComposableLambda(2000702130, guaranteeConfirmPrompt, false);
        ReasonLabelsKt purchaseConfirmText = ReasonLabelsKt.PurchaseConfirmText;
        cacheEntryKey29 = new ComposableLambda(-803696461, purchaseConfirmText, false);
        ReasonLabelsKt reportSheetPlaceMarkerLambda = ReasonLabelsKt.PlaceMarkerLambda;
        cacheEntryKey30 = new ComposableLambda(-74652904, reportSheetPlaceMarkerLambda, false);
    }
}
