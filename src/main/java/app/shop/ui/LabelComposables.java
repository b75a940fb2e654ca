/*
 * Four static J0.e_2 instances are each created once at class initialisation from a key, an
 * ActionButtonContent2 constant and false, so every reader gets the same object.
 */
package app.shop.ui;

/**
 * Shared composable lambda singletons.
 */
public abstract class LabelComposables {

    public static final J0.e_2 firstContent =
            new J0.e_2(-1277173807, ActionButtonContent2.DISMISS,
                    false);

    public static final J0.e_2 secondContent =
            new J0.e_2(1309912013, ActionButtonContent2.OUTLINED_REFUND,
                    false);

    public static final J0.e_2 thirdContent =
            new J0.e_2(-725074786, ActionButtonContent2.REFUND,
                    false);

    public static final J0.e_2 fourthContent =
            new J0.e_2(-197680736, ActionButtonContent2.CANCEL,
                    false);

}
