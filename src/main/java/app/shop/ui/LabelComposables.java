package app.shop.ui;

/**
 * Shared composable lambda singletons.
 */
public abstract class LabelComposables {

    /**
     * The group keys must not change between builds, or composition state tied to them is not
     * matched.
     */
    public static final J0.e_2 firstContent =
            new J0.e_2(-1277173807, LabelLambdas.DISMISS,
                    false);

    public static final J0.e_2 secondContent =
            new J0.e_2(1309912013, LabelLambdas.CONFIRM,
                    false);

    public static final J0.e_2 thirdContent =
            new J0.e_2(-725074786, LabelLambdas.REFUND,
                    false);

    public static final J0.e_2 fourthContent =
            new J0.e_2(-197680736, LabelLambdas.CANCEL,
                    false);

}
