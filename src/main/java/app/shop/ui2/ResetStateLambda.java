/*
 * Callback that resets one Compose state and then increments an int state by one. The kind decides
 * whether the reset value is false or null.
 */
package app.shop.ui2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.branches.ui.ShopScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateLambda implements Function0 {
    public final int kind;
    public final MutableState state;
    public final MutableIntState holder;

    public ResetStateLambda(MutableState state, MutableIntState holder, int kind) {
        this.kind = kind;
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 2 and any value above 3 write false; kinds 1 and 3 write null.
            case 0:
                Boolean off = Boolean.FALSE;
                this.state.setValue(off);
                // Every kind then bumps the int state by one.
                this.holder.setIntValue(this.holder.getIntValue() + 1);
                break;
            case 1:
                this.state.setValue(null);
                // For example, a holder at 7 becomes 8 after the null reset.
                this.holder.setIntValue(this.holder.getIntValue() + 1);
                break;
            case 2:
                // The literal false autoboxes to Boolean.FALSE, so this writes the same value as
                // kind 0.
                this.state.setValue(false);
                this.holder.setIntValue(this.holder.getIntValue() + 1);
                break;
            case 3:
                this.state.setValue(null);
                this.holder.setIntValue(this.holder.getIntValue() + 1);
                break;
            default:
                Boolean off2 = Boolean.FALSE;
                this.state.setValue(off2);
                this.holder.setIntValue(this.holder.getIntValue() + 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
