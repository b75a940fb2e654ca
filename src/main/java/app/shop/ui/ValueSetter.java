/*
 * Callback that writes a fixed int into a MutableState. Kind 1 stores it boxed as an Integer. Any
 * other kind stores its decimal string, so 7 becomes "7".
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import app.functions.Callback;
import app.lazy.UnitValue;

public final class ValueSetter implements Callback {
    public final int kind;
    public final int value;
    public final MutableState state;

    /**
     * value is captured once, so every invoke writes the same content.
     */
    public ValueSetter(int value, MutableState mutableState, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(String.valueOf(this.value));
                return UnitValue.INSTANCE;
            case 1:
                this.state.setValue(Integer.valueOf(this.value));
                return UnitValue.INSTANCE;
            default:
                this.state.setValue(String.valueOf(this.value));
                return UnitValue.INSTANCE;
        }
    }
}
