/*
 * Runs one of three click behaviours chosen by kind, each casting the shared callback and payload
 * fields to different types. Kind 0 hands the callback the inverted enabled flag, kind 1 runs a
 * no-argument callback, and every other kind hands over a label id or null. All three return
 * UnitValue.INSTANCE.
 */
package app.auth;

import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.haptic.HapticPerformer;
import kotlin.Function;
import app.lazy.UnitValue;
import pro.elde.app.features.belrotix.ShopLabel;

public final class ClickAction implements Callback {
    public final int kind;
    public final Function callback;
    public final boolean enabled;
    public final Object payload;

    /**
     * The payload must match kind. Kind 0 casts it to HapticPerformer and any kind but 0 or 1
     * casts it to ShopLabel; a mismatch throws ClassCastException in invoke.
     */
    public ClickAction(Function1 function1, boolean z, Object shopLabel, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.enabled = z;
        this.payload = shopLabel;
    }

    public ClickAction(boolean z, HapticPerformer haptics, Callback function0) {
        this.kind = 1;
        this.enabled = z;
        this.payload = haptics;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Function1 function1 = (Function1) this.callback;
                HapticPerformer haptics = (HapticPerformer) this.payload;
                boolean z = this.enabled;
                // With enabled false the callback receives true, and the haptic plays only after
                // the callback returns.
                function1.invoke(Boolean.valueOf(!z));
                haptics.perform(9);
                break;
            case 1:
                HapticPerformer haptics2 = (HapticPerformer) this.payload;
                Callback function0 = (Callback) this.callback;
                // Haptics fire only when enabled is false, but the callback runs either way.
                if (!this.enabled) {
                    haptics2.perform(9);
                }
                function0.invoke();
                break;
            default:
                Function1 function12 = (Function1) this.callback;
                ShopLabel label = (ShopLabel) this.payload;
                function12.invoke(this.enabled ? null : label.getId());
                break;
        }

        return UnitValue.INSTANCE;
    }
}
