/*
 * Composable content for a button that runs a ThrottleAction when clicked, hiding the shared state
 * and setting the 500 ms deadline. Both kinds take the same path: skip when allowed, otherwise
 * remember a ThrottleAction keyed on the throttle holder and pass it to ButtonComponent.Button.
 * They differ only in the ThrottleAction index and the style constant.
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

public final class ThrottleContent implements SuspendCallback {
    public final int kind;
    public final TimestampHolder throttle;
    public final MutableState state;

    public ThrottleContent(TimestampHolder timestampHolder, MutableState mutableState, int kind) {
        this.kind = kind;
        this.throttle = timestampHolder;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the changed argument equal 2
                // and the composer reports it may skip. A value of 2 with skipping true goes to
                // skipToGroupEnd, while a value of 3 always recomposes.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
                    composer.startReplaceableGroup(-1633490746);
                    boolean changed = composer.changed(this.throttle);
                    Object remembered = composer.rememberedValue();
                    // A new ThrottleAction is built only on first composition (EMPTY slot) or when
                    // the throttle holder changed. A changed state object alone does not replace
                    // it, so the remembered action keeps the old state.
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        remembered = new ThrottleAction(this.throttle, this.state, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    // Closes the group opened by startReplaceableGroup before Button is emitted,
                    // keeping groups balanced.
                    composer.endGroup(false);
                    ButtonComponent.Button((Callback) remembered, null, false, null, null, null, CopyPhotoJob.SECONDARY, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.skipping()) {
                    composer2.startReplaceableGroup(-1633490746);
                    boolean changed2 = composer2.changed(this.throttle);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == ComposerEmpty.EMPTY) {
                        // Uses index 3 here and 1 in the other branch, with identical behaviour.
                        remembered2 = new ThrottleAction(this.throttle, this.state, 3);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.endGroup(false);
                    ButtonComponent.Button((Callback) remembered2, null, false, null, null, null, BottomBarStyle.SECONDARY, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
