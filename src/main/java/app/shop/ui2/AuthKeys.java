/*
 * Builds eight shared ComposableLambda constants when the class is initialized and keeps them in
 * static final fields, so every reader gets the same instance rather than a new wrapper per use.
 * Each one is made from an integer constant, a content object read from a static field of another
 * class, and false as the third argument.
 */
package app.shop.ui2;

import app.compose.lambda.ComposableLambda;

/**
 * Abstract and made only of static members, so it cannot be instantiated directly and is used
 * purely through its fields.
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
        // The first five entries wrap ReasonLabelsKt; the last three wrap
        // SellerVerifyComposables.
        ReasonLabelsKt reportSheetLicenseNumberError = ReasonLabelsKt.LicenseNumberError;
        // Each static final field is assigned exactly once in this block, in source order from
        // authKey1 to authKey8; the local on the line before only carries the content into the
        // constructor and is not kept.
        authKey1 = new ComposableLambda(630495533, reportSheetLicenseNumberError, false);
        ReasonLabelsKt reportSheetTaxNumberPrompt = ReasonLabelsKt.TaxNumberPrompt;
        authKey2 = new ComposableLambda(-1099275557, reportSheetTaxNumberPrompt, false);
        ReasonLabelsKt reportSheetTaxOfficePrompt = ReasonLabelsKt.TaxOfficePrompt;
        authKey3 = new ComposableLambda(-1449256188, reportSheetTaxOfficePrompt, false);
        ReasonLabelsKt reportSheetLicenseTitlePrompt = ReasonLabelsKt.LicenseTitlePrompt;
        authKey4 = new ComposableLambda(-1864583005, reportSheetLicenseTitlePrompt, false);
        ReasonLabelsKt reportSheetLicenseCodePrompt = ReasonLabelsKt.LicenseCodePrompt;
        authKey5 = new ComposableLambda(2015057474, reportSheetLicenseCodePrompt, false);
        // These three contents are typed as Function3, while the ReasonLabelsKt values above are
        // instances of ReasonLabelsKt itself; the constructor accepts both as its second argument.
        kotlin.jvm.functions.Function3 sellerVerifyCancelTextButtonSix = SellerVerifyComposables.cancelTextButtonSix;
        authKey6 = new ComposableLambda(-2032266965, sellerVerifyCancelTextButtonSix, false);
        kotlin.jvm.functions.Function3 sellerVerifySendButton = SellerVerifyComposables.sendButton;
        authKey7 = new ComposableLambda(703271818, sellerVerifySendButton, false);
        kotlin.jvm.functions.Function3 sellerVerifyReadRulesTextButton = SellerVerifyComposables.readRulesTextButton;
        authKey8 = new ComposableLambda(792572123, sellerVerifyReadRulesTextButton, false);
    }
}
