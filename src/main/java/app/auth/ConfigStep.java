/*
 * Composable content wrapper that renders one of two auth screens from the stored Function1: kind
 * 0 draws the phone entry field and any other kind draws the Google sign-in button.
 */
package app.auth;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lazy.UnitValue;

public final class ConfigStep implements Function2 {
    public final int kind;
    public final Function1 config;

    public ConfigStep(int flags, int kind, Function1 function1) {
        this.kind = kind;
        this.config = function1;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        int kind = this.kind;
        final Composer composer = (Composer)first;
        ((Integer)second).intValue();
        // The second argument is unboxed and discarded, so it must be an Integer or the cast
        // throws. Each branch passes its own fixed changed-flags value.
        switch (kind) {
            case 0: {
                AuthScreens.PhoneEntryField(this.config, composer, ComposeUpdater.updateChangedFlags(7));
                break;
            }
            default: {
                AuthScreens.GoogleSignInButton(this.config, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            }
        }

        return UnitValue.INSTANCE;
    }
}
