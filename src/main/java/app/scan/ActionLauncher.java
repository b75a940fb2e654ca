/*
 * A two-argument composable callback that draws one button from a stored label, modifier, click
 * callback and flags. It takes the first argument as the Composer and passes the stored values
 * straight on. A kind of 0 calls ScanResultUiKt.TagButton, and any other value calls ActionButton.
 */
package app.scan;

import screens.ScanResultUiKt;
import app.compose.state.Composer;
import app.compose.state.ComposeUpdater;
import app.lazy.UnitValue;
import androidx.compose.ui.Modifier;
import functions.Callback;
import functions.SuspendCallback;

public final class ActionLauncher implements SuspendCallback {
    public final int kind;
    public final String label;
    public final Modifier modifier;
    public final Callback onAction;
    public final int flags;

    /**
     * The int i is never stored, and kind comes from the last argument n. The flags are passed
     * unchanged as the last argument of whichever button is drawn.
     */
    public ActionLauncher(final String label,
                          final Modifier modifier,
                          final Callback onAction, final int i,
                          final int flags, final int n) {
        this.kind = n;
        this.label = label;
        this.modifier = modifier;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o,
                               final Object o2) {
        switch (this.kind) {
            // In both branches o2 must be a non-null Number. A null value makes getClass throw
            // NullPointerException, and any other type fails the cast with ClassCastException. The
            // number itself is never read.
            case 0: {
                ((Number) o2).getClass();
                ScanResultUiKt.TagButton(this.label, this.modifier, (kotlin.jvm.functions.Function0) this.onAction, (Composer) o, ComposeUpdater.updateChangedFlags(7), this.flags);
                return UnitValue.INSTANCE;
            }
            default: {
                ((Number) o2).getClass();
                ScanResultUiKt.ActionButton(this.label, this.modifier, (kotlin.jvm.functions.Function0) this.onAction, (Composer) o, ComposeUpdater.updateChangedFlags(7), this.flags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
