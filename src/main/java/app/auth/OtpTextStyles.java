/*
 * Static holder of four ComposableLambda instances built once at class initialization. hintStyle
 * wraps VerifyStepAction.STEP_0, which draws nothing and only skips its group when allowed; the
 * other three wrap AuthButtons members.
 */
package app.auth;

import app.compose.internal.ComposableLambda;

// Composable content lambdas, each keyed by its composition group id.
public abstract class OtpTextStyles {
    public static final ComposableLambda bodyStyle;
    public static final ComposableLambda errorStyle;
    public static final ComposableLambda headerStyle;
    public static final ComposableLambda hintStyle;

    static {
        headerStyle = new ComposableLambda(-1986791331, AuthButtons.ConfirmTextButton, false);
        bodyStyle = new ComposableLambda(414604864, AuthButtons.DeveloperLoginTextButton, false);
        hintStyle = new ComposableLambda(-1346030185, VerifyStepAction.STEP_0, false);
        errorStyle = new ComposableLambda(-1789173482, AuthButtons.CancelTextButton, false);
    }
}
