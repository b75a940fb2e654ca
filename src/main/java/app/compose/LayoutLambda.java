/*
 * Stores an enabled flag together with change and default masks. On invocation it replays
 * InfoText.renderDetails with them and the given composer.
 */
package app.compose;

import app.callbacks.SuspendCallback;
import app.compose.state.ComposeUpdater;
import app.compose.state.UiComposer;
import app.lazy.UnitValue;
import app.ui.InfoText;

public final class LayoutLambda implements SuspendCallback {

    public final boolean enabled;

    public final int changed;

    public final int defaults;

    public LayoutLambda(int i, int i2, boolean z) {
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((UiComposer) obj, ((Number) obj2).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(UiComposer composer, int i) {
        // The incoming flags are ignored; the stored changed mask has bit 0 set before it goes
        // through updateChangedFlags.
        InfoText.renderDetails(ComposeUpdater.updateChangedFlags(this.changed | 1), this.defaults, composer, this.enabled);
    }
}
