/*
 * Creates seventeen shared ComposableLambda constants at class initialization, each from an
 * integer constant, a content object read from another class, and false. Eleven wrap
 * SellerVerifyComposables Function3 values, five wrap ReasonLabelsKt instances and one wraps
 * PlaceholderItemContent.alternateInstance. The sources are interleaved, so a field's number does
 * not reveal its source.
 */
package app.shop.ui2;

import app.compose.lambda.ComposableLambda;

/**
 * Abstract with only static final fields, so it cannot be instantiated directly and its wrappers
 * are built once.
 */
public abstract class SyncKeys {
    public static final ComposableLambda syncKey1;
    public static final ComposableLambda syncKey2;
    public static final ComposableLambda syncKey3;
    public static final ComposableLambda syncKey4;
    public static final ComposableLambda syncKey5;
    public static final ComposableLambda syncKey6;
    public static final ComposableLambda syncKey7;
    public static final ComposableLambda syncKey8;
    public static final ComposableLambda syncKey9;
    public static final ComposableLambda syncKey10;
    public static final ComposableLambda syncKey11;
    public static final ComposableLambda syncKey12;
    public static final ComposableLambda syncKey13;
    public static final ComposableLambda syncKey14;
    public static final ComposableLambda syncKey15;
    public static final ComposableLambda syncKey16;
    public static final ComposableLambda syncKey17;

    static {
        // Fields are assigned once each, in source order from syncKey1 to syncKey17; the locals
        // only carry the content into the constructor.
        ReasonLabelsKt reportSheetGuarantorLabel = ReasonLabelsKt.GuarantorLabel;
        syncKey1 = new ComposableLambda(1576949331, reportSheetGuarantorLabel, false);
        ReasonLabelsKt reportSheetSettingsIconLambda = ReasonLabelsKt.SettingsIconLambda;
        syncKey2 = new ComposableLambda(939124535, reportSheetSettingsIconLambda, false);
        ReasonLabelsKt reportSheetPlaceHeaderLambda = ReasonLabelsKt.PlaceHeaderLambda;
        syncKey3 = new ComposableLambda(164991516, reportSheetPlaceHeaderLambda, false);
        ReasonLabelsKt reportSheetContactRowLambda = ReasonLabelsKt.ContactRowLambda;
        syncKey4 = new ComposableLambda(-760205375, reportSheetContactRowLambda, false);
        // First SellerVerifyComposables entry here; its content is typed as Function3, whereas the
        // ReasonLabelsKt entries pass instances of that class, and the constructor takes both.
        kotlin.jvm.functions.Function3 sellerVerifyOfflineNoticeItem = SellerVerifyComposables.offlineNoticeItem;
        syncKey5 = new ComposableLambda(934013532, sellerVerifyOfflineNoticeItem, false);
        kotlin.jvm.functions.Function3 sellerVerifyClearTextButton = SellerVerifyComposables.clearTextButton;
        syncKey6 = new ComposableLambda(758724075, sellerVerifyClearTextButton, false);
        // syncKey7 is the one ReasonLabelsKt entry after the first four fields.
        ReasonLabelsKt reportSheetDeleteAction = ReasonLabelsKt.DeleteAction;
        syncKey7 = new ComposableLambda(-356193369, reportSheetDeleteAction, false);
        kotlin.jvm.functions.Function3 sellerVerifyRetryButton = SellerVerifyComposables.retryButton;
        syncKey8 = new ComposableLambda(872580029, sellerVerifyRetryButton, false);
        // The only PlaceholderItemContent entry, read from its alternateInstance field rather than
        // as a Function3.
        PlaceholderItemContent placeholderItemAlternate = PlaceholderItemContent.alternateInstance;
        syncKey9 = new ComposableLambda(1479537607, placeholderItemAlternate, false);
        kotlin.jvm.functions.Function3 sellerVerifySpacerItemWithIcon = SellerVerifyComposables.spacerItemWithIcon;
        syncKey10 = new ComposableLambda(1689681017, sellerVerifySpacerItemWithIcon, false);
        kotlin.jvm.functions.Function3 sellerVerifyEndOfListItem = SellerVerifyComposables.endOfListItem;
        syncKey11 = new ComposableLambda(1898722786, sellerVerifyEndOfListItem, false);
        kotlin.jvm.functions.Function3 sellerVerifyVerifiedSellersNotice = SellerVerifyComposables.verifiedSellersNotice;
        syncKey12 = new ComposableLambda(-2138225628, sellerVerifyVerifiedSellersNotice, false);
        // The button contents wrapped here, confirm, read rules, confirm-continue, all available
        // and review, are separate from the read-rules text button in AuthKeys and the cancel
        // buttons in CacheKeys, MailKeys and AuthKeys.
        kotlin.jvm.functions.Function3 sellerVerifyConfirmButton = SellerVerifyComposables.confirmButton;
        syncKey13 = new ComposableLambda(-1659091027, sellerVerifyConfirmButton, false);
        kotlin.jvm.functions.Function3 sellerVerifyReadRulesButton = SellerVerifyComposables.readRulesButton;
        syncKey14 = new ComposableLambda(-266454676, sellerVerifyReadRulesButton, false);
        kotlin.jvm.functions.Function3 sellerVerifyConfirmContinueButton = SellerVerifyComposables.confirmContinueButton;
        syncKey15 = new ComposableLambda(488985497, sellerVerifyConfirmContinueButton, false);
        kotlin.jvm.functions.Function3 sellerVerifyAllAvailableButton = SellerVerifyComposables.allAvailableButton;
        syncKey16 = new ComposableLambda(-367274743, sellerVerifyAllAvailableButton, false);
        kotlin.jvm.functions.Function3 sellerVerifyReviewButton = SellerVerifyComposables.reviewButton;
        // With syncKey17 assigned, all seventeen final fields are set and the class initializer
        // finishes.
        syncKey17 = new ComposableLambda(-1864538485, sellerVerifyReviewButton, false);
    }
}
