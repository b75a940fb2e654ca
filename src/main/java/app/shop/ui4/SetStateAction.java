/*
 * Callback that writes one fixed value into a Compose MutableState, with the value chosen by the
 * index given at construction. Most indices store Boolean.FALSE; some store TRUE, null or an empty
 * string, and index 24 flips the current Boolean. Indices 8, 13, 14, 15 and 20 hand the state to a
 * helper in DeviceDetailScreenKt or StockScreens instead of setting it directly. Every call
 * returns the unit singleton.
 */
package app.shop.ui4;

import androidx.compose.runtime.MutableState;
import app.lazy.UnitValue;
import app.ui.DeviceDetailScreenKt;

public final class SetStateAction implements functions.Callback {
    public final int index;
    /**
     * MutableState is used raw, so nothing here checks that the stored value fits the state's
     * type. The creator must pair each index with a state of matching type, for example a String
     * state for index 27.
     */
    public final MutableState state;

    public SetStateAction(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override // functions.Callback
    public final Object invoke() {
        int i = this.index;
        UnitValue unitValue = UnitValue.INSTANCE;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            // Index 7 stores null, so its state must accept null; the same holds for indices 12
            // and 21.
            case 7:
                mutableState.setValue(null);
                return unitValue;
            // Indices 8 and 13 pass false to setFlagState, and indices 14 and 15 pass true and
            // false to setFlagOne, rather than writing the state here.
            case 8:
                DeviceDetailScreenKt.setFlagState(mutableState, false);
                return unitValue;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 12:
                mutableState.setValue(null);
                return unitValue;
            case 13:
                DeviceDetailScreenKt.setFlagState(mutableState, false);
                return unitValue;
            case 14:
                DeviceDetailScreenKt.setFlagOne(mutableState, true);
                return unitValue;
            case 15:
                DeviceDetailScreenKt.setFlagOne(mutableState, false);
                return unitValue;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            // Index 20 delegates to StockScreens.setFlag with false.
            case 20:
                StockScreens.setFlag(mutableState, false);
                return unitValue;
            case 21:
                mutableState.setValue(null);
                return unitValue;
            case 22:
                float f = StockScreens.spacing;
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 23:
                float f2 = StockScreens.spacing;
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            // Toggles the current value, so a stored TRUE becomes FALSE and FALSE becomes TRUE.
            // The cast and unboxing throw if the state holds null or a non-Boolean, so this index
            // needs a state that always holds a Boolean.
            case 24:
                float f3 = StockScreens.spacing;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unitValue;
            case 25:
                float f4 = StockScreens.spacing;
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 26:
                float f5 = StockScreens.spacing;
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            // Index 27 stores an empty string, the only value written here that is neither Boolean
            // nor null.
            case 27:
                float f6 = StockScreens.spacing;
                mutableState.setValue("");
                return unitValue;
            case 28:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            // Handles index 29 and any index not listed above; all of them store FALSE.
            default:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
        }
    }
}
