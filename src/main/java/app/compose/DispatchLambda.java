/*
 * Replays one of two fixed screen components with a stored modifier whenever it is invoked with a
 * composer. Variant 0 draws ScreenComponents.IconImage, and every other variant draws
 * InfoText.render.
 */
package app.compose;

import app.callbacks.SuspendCallback;
import androidx.compose.ui.Modifier;
import app.compose.state.ComposeUpdater;
import app.compose.state.UiComposer;
import app.lazy.UnitValue;
import app.ui.InfoText;
import app.ui.ScreenComponents;

public final class DispatchLambda implements SuspendCallback {

    public final int variant;

    public final Modifier modifier;

    /**
     * Only the third argument is kept, as the variant; the second argument is not stored.
     */
    public DispatchLambda(Modifier modifier2, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                invoke((UiComposer) obj, ((Number) obj2).intValue());
                return UnitValue.INSTANCE;
            default:
                invoke((UiComposer) obj, ((Number) obj2).intValue());
                return UnitValue.INSTANCE;
        }
    }

    /**
     * The incoming flags are not used. Each branch instead passes its own constant, 7 or 1,
     * through updateChangedFlags.
     */
    public final void invoke(UiComposer composer, int i) {
        Modifier modifier2 = this.modifier;
        switch (this.variant) {
            case 0:
                ScreenComponents.IconImage(modifier2, composer, ComposeUpdater.updateChangedFlags(7));
                return;
            default:
                InfoText.render(modifier2, composer, ComposeUpdater.updateChangedFlags(1));
                return;
        }
    }
}
