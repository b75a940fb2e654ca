package app.shop.ui2;

import app.compose.lambda.ComposableLambda;

/**
 * This class holds a second set of fixed-key wrappers around shared lambdas, built once at class
 * initialisation. Each key is an arbitrary constant that must stay stable for its lambda.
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
        // Each wrapper takes a key, the lambda instance and false, and is assigned exactly once.
        ReportSheetLambdas reportSheetGuarantorLabel = ReportSheetLambdas.GuarantorLabel;
        syncKey1 = new ComposableLambda(1576949331, reportSheetGuarantorLabel, false);
        ReportSheetLambdas reportSheetSettingsIconLambda = ReportSheetLambdas.SettingsIconLambda;
        syncKey2 = new ComposableLambda(939124535, reportSheetSettingsIconLambda, false);
        ReportSheetLambdas reportSheetPlaceHeaderLambda = ReportSheetLambdas.PlaceHeaderLambda;
        syncKey3 = new ComposableLambda(164991516, reportSheetPlaceHeaderLambda, false);
        ReportSheetLambdas reportSheetContactRowLambda = ReportSheetLambdas.ContactRowLambda;
        syncKey4 = new ComposableLambda(-760205375, reportSheetContactRowLambda, false);
        SellerVerifyComposables sellerVerifyOfflineNoticeItem = SellerVerifyComposables.offlineNoticeItem;
        syncKey5 = new ComposableLambda(934013532, sellerVerifyOfflineNoticeItem, false);
        SellerVerifyComposables sellerVerifyClearTextButton = SellerVerifyComposables.clearTextButton;
        syncKey6 = new ComposableLambda(758724075, sellerVerifyClearTextButton, false);
        ReportSheetLambdas reportSheetDeleteAction = ReportSheetLambdas.DeleteAction;
        syncKey7 = new ComposableLambda(-356193369, reportSheetDeleteAction, false);
        SellerVerifyComposables sellerVerifyRetryButton = SellerVerifyComposables.retryButton;
        syncKey8 = new ComposableLambda(872580029, sellerVerifyRetryButton, false);
        // This entry takes its lambda from PlaceholderItemContent.alternateInstance rather than
        // the report or seller holders.
        PlaceholderItemContent placeholderItemAlternate = PlaceholderItemContent.alternateInstance;
        syncKey9 = new ComposableLambda(1479537607, placeholderItemAlternate, false);
        SellerVerifyComposables sellerVerifySpacerItemWithIcon = SellerVerifyComposables.spacerItemWithIcon;
        syncKey10 = new ComposableLambda(1689681017, sellerVerifySpacerItemWithIcon, false);
        SellerVerifyComposables sellerVerifyEndOfListItem = SellerVerifyComposables.endOfListItem;
        syncKey11 = new ComposableLambda(1898722786, sellerVerifyEndOfListItem, false);
        SellerVerifyComposables sellerVerifyVerifiedSellersNotice = SellerVerifyComposables.verifiedSellersNotice;
        syncKey12 = new ComposableLambda(-2138225628, sellerVerifyVerifiedSellersNotice, false);
        SellerVerifyComposables sellerVerifyConfirmButton = SellerVerifyComposables.confirmButton;
        syncKey13 = new ComposableLambda(-1659091027, sellerVerifyConfirmButton, false);
        SellerVerifyComposables sellerVerifyReadRulesButton = SellerVerifyComposables.readRulesButton;
        syncKey14 = new ComposableLambda(-266454676, sellerVerifyReadRulesButton, false);
        SellerVerifyComposables sellerVerifyConfirmContinueButton = SellerVerifyComposables.confirmContinueButton;
        syncKey15 = new ComposableLambda(488985497, sellerVerifyConfirmContinueButton, false);
        SellerVerifyComposables sellerVerifyAllAvailableButton = SellerVerifyComposables.allAvailableButton;
        syncKey16 = new ComposableLambda(-367274743, sellerVerifyAllAvailableButton, false);
        SellerVerifyComposables sellerVerifyReviewButton = SellerVerifyComposables.reviewButton;
        // Every final field declared above must be assigned before this block ends.
        syncKey17 = new ComposableLambda(-1864538485, sellerVerifyReviewButton, false);
    }
}
