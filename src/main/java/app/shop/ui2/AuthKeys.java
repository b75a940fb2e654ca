package app.shop.ui2;

import app.compose.lambda.ComposableLambda;

/**
 * This class holds fixed-key wrappers for the license and tax prompts and the seller buttons,
 * built at class load.
 */
public abstract class AuthKeys {
    public static final ComposableLambda authKey1;
    public static final ComposableLambda authKey2;
    public static final ComposableLambda authKey3;
    public static final ComposableLambda authKey4;
    public static final ComposableLambda authKey5;
    public static final ComposableLambda authKey6;
    public static final ComposableLambda authKey7;
    public static final ComposableLambda authKey8;

    static {
        // The first five entries wrap ReportSheetLambdas; the last three wrap
        // SellerVerifyComposables.
        ReportSheetLambdas reportSheetLicenseNumberError = ReportSheetLambdas.LicenseNumberError;
        authKey1 = new ComposableLambda(630495533, reportSheetLicenseNumberError, false);
        ReportSheetLambdas reportSheetTaxNumberPrompt = ReportSheetLambdas.TaxNumberPrompt;
        authKey2 = new ComposableLambda(-1099275557, reportSheetTaxNumberPrompt, false);
        ReportSheetLambdas reportSheetTaxOfficePrompt = ReportSheetLambdas.TaxOfficePrompt;
        authKey3 = new ComposableLambda(-1449256188, reportSheetTaxOfficePrompt, false);
        ReportSheetLambdas reportSheetLicenseTitlePrompt = ReportSheetLambdas.LicenseTitlePrompt;
        authKey4 = new ComposableLambda(-1864583005, reportSheetLicenseTitlePrompt, false);
        ReportSheetLambdas reportSheetLicenseCodePrompt = ReportSheetLambdas.LicenseCodePrompt;
        authKey5 = new ComposableLambda(2015057474, reportSheetLicenseCodePrompt, false);
        SellerVerifyComposables sellerVerifyCancelTextButtonSix = SellerVerifyComposables.cancelTextButtonSix;
        authKey6 = new ComposableLambda(-2032266965, sellerVerifyCancelTextButtonSix, false);
        SellerVerifyComposables sellerVerifySendButton = SellerVerifyComposables.sendButton;
        authKey7 = new ComposableLambda(703271818, sellerVerifySendButton, false);
        SellerVerifyComposables sellerVerifyReadRulesTextButton = SellerVerifyComposables.readRulesTextButton;
        authKey8 = new ComposableLambda(792572123, sellerVerifyReadRulesTextButton, false);
    }
}
