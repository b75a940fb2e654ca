/*
 * Static holder of seven ComposableLambda instances, built once at class initialization, each
 * wrapping a shared VerifyStepAction or AuthButtons singleton.
 */
package app.auth;

import app.compose.internal.ComposableLambda;

// Composable content lambdas, each keyed by its composition group id.
public abstract class FieldTextStyles {
    public static final ComposableLambda buttonStyle;
    public static final ComposableLambda captionStyle;
    public static final ComposableLambda footerStyle;
    public static final ComposableLambda labelStyle;
    public static final ComposableLambda linkStyle;
    public static final ComposableLambda subtitleStyle;
    public static final ComposableLambda titleStyle;

    static {
        // Reading VerifyStepAction.STEP_1 triggers that class's initialization, so its constants
        // are non-null here. buttonStyle shows the phone mask, captionStyle the +90 prefix,
        // linkStyle the six-digit-code hint and labelStyle the mobile-phone label, while
        // titleStyle draws nothing.
        titleStyle = new ComposableLambda(-1178993332, VerifyStepAction.STEP_1, false);
        subtitleStyle = new ComposableLambda(1756318573, AuthButtons.CancelFallbackButton, false);
        labelStyle = new ComposableLambda(640657211, VerifyStepAction.STEP_5, false);
        buttonStyle = new ComposableLambda(-18408870, VerifyStepAction.STEP_2, false);
        captionStyle = new ComposableLambda(-298707958, VerifyStepAction.STEP_3, false);
        linkStyle = new ComposableLambda(-803947580, VerifyStepAction.STEP_4, false);
        footerStyle = new ComposableLambda(-325703340, AuthButtons.ChangeNumberTextButton, false);
    }
}
