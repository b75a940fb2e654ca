/*
 * Composable content for a primary-style button whose click runs a DebounceAction: it hides the
 * shared state, sets the 500 ms deadline, then calls the stored action. Both kinds remember the
 * DebounceAction keyed on the throttle holder and the action instance. They differ only in the
 * DebounceAction index and the style constant.
 */
package app.shop.ui;

import app.accessories.ui.BottomBarStyle;
import app.compose.TimestampHolder;
import app.compose.state.Composer;
import app.compose.state.ComposerEmpty;
import androidx.compose.runtime.MutableState;
import app.functions.Callback;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import app.material.ButtonComponent;

public final class ToggleContent implements SuspendCallback {
    public final int kind;
    public final TimestampHolder throttle;
    public final Callback action;
    public final MutableState state;

    /**
     * The parameter order (state, callback, holder) differs from the field order.
     */
    public ToggleContent(int kind, MutableState mutableState, Callback callback, TimestampHolder timestampHolder) {
        this.kind = kind;
        this.throttle = timestampHolder;
        this.action = callback;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the changed argument equal 2 and the
                // composer may skip.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
                    composer.startReplaceableGroup(-1746271574);
                    // The non-short-circuit | makes both checks always execute. Either change, or
                    // an EMPTY slot, rebuilds the DebounceAction. The state object is not a key,
                    // so a new state alone keeps the old action.
                    boolean changed = composer.changed(this.throttle) | composer.changedInstance(this.action);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        remembered = new DebounceAction(0, this.state, this.action, this.throttle);
                        composer.updateRememberedValue(remembered);
                    }
                    // Closes the replaceable group before the Button call so group start and end
                    // stay paired.
                    composer.endGroup(false);
                    ButtonComponent.Button((Callback) remembered, null, false, null, null, null, CopyPhotoJob.PRIMARY, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.skipping()) {
                    composer2.startReplaceableGroup(-1746271574);
                    boolean changed2 = composer2.changed(this.throttle) | composer2.changedInstance(this.action);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == ComposerEmpty.EMPTY) {
                        remembered2 = new DebounceAction(1, this.state, this.action, this.throttle);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.endGroup(false);
                    ButtonComponent.Button((Callback) remembered2, null, false, null, null, null, BottomBarStyle.PRIMARY, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
