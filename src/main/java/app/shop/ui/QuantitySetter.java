/*
 * Callback that stores the Integer it receives in the captured MutableIntState and returns unit.
 * Every kind, including any value outside 0 to 4, does the same thing, so the kind only tells
 * instances apart.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableIntState;
import app.lazy.UnitValue;
import callbacks.UnaryCallback;

public final class QuantitySetter implements UnaryCallback {
    public final int kind;
    public final MutableIntState state;

    public QuantitySetter(MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is cast to Integer and unboxed, so a null or non-Integer argument
                // throws before the state changes.
                this.state.setIntValue((Integer) obj);
                break;
            case 1:
                this.state.setIntValue((Integer) obj);
                break;
            case 2:
                this.state.setIntValue((Integer) obj);
                break;
            case 3:
                this.state.setIntValue((Integer) obj);
                break;
            case 4:
                this.state.setIntValue((Integer) obj);
                break;
            default:
                this.state.setIntValue((Integer) obj);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
