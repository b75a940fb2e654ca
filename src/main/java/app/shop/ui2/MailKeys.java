/*
 * Creates three shared ComposableLambda constants at class initialization, two wrapping
 * ReasonLabelsKt values and one wrapping a SellerVerifyComposables Function3.
 */
package app.shop.ui2;

import app.compose.lambda.ComposableLambda;

public abstract class MailKeys {
    public static final ComposableLambda mailKey1;
    public static final ComposableLambda mailKey2;
    public static final ComposableLambda mailKey3;

    static {
        ReasonLabelsKt reportSheetPhotoPlaceholderLambda = ReasonLabelsKt.PhotoPlaceholderLambda;
        mailKey1 = new ComposableLambda(1355995837, reportSheetPhotoPlaceholderLambda, false);
        // cancelTextButtonFive lives here, while the other numbered cancel text buttons are
        // wrapped in CacheKeys and AuthKeys.
        kotlin.jvm.functions.Function3 sellerVerifyCancelTextButtonFive = SellerVerifyComposables.cancelTextButtonFive;
        mailKey2 = new ComposableLambda(1882563324, sellerVerifyCancelTextButtonFive, false);
        ReasonLabelsKt reportSheetDirectionsLabel = ReasonLabelsKt.DirectionsLabel;
        mailKey3 = new ComposableLambda(-141064255, reportSheetDirectionsLabel, false);
    }
}
