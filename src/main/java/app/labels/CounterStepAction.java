/*
 * Callback that moves an int state by one step, with the direction and the write path picked by
 * caseIndex.
 */
package app.labels;

import app.branches.ui.ShopScreens;
import androidx.compose.runtime.MutableIntState;
import app.functions.Callback;
import app.lazy.UnitValue;

public final class CounterStepAction implements Callback {
    public final int caseIndex;
    public final MutableIntState state;

    /**
     * Arguments arrive as state then index, the reverse of the field order.
     */
    public CounterStepAction(MutableIntState mutableIntState, int i) {
        this.caseIndex = i;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                MutableIntState mutableIntState = this.state;
                // Reads and writes with no lower bound, so a value of 0 becomes -1.
                mutableIntState.setIntValue(mutableIntState.getIntValue() - 1);
                return UnitValue.INSTANCE;
            case 1:
                MutableIntState mutableIntState2 = this.state;
                mutableIntState2.setIntValue(mutableIntState2.getIntValue() + 1);
                return UnitValue.INSTANCE;
            // Case 2 and the default both raise the value by one through ShopScreens.setCount
            // instead of writing the state directly; any index other than 0 or 1 takes this path.
            case 2:
                MutableIntState state_1 = this.state;
                ShopScreens.setCount(state_1, state_1.getIntValue() + 1);
                return UnitValue.INSTANCE;
            default:
                MutableIntState state_2 = this.state;
                ShopScreens.setCount(state_2, state_2.getIntValue() + 1);
                return UnitValue.INSTANCE;
        }
    }
}
