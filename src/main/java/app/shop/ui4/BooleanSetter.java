/*
 * Zero-argument callback that writes a fixed boolean into a Compose MutableState and returns
 * UnitValue.INSTANCE. The mode number given at construction picks which value is written.
 */
package app.shop.ui4;

import androidx.compose.runtime.MutableState;

import app.lazy.UnitValue;

import functions.Callback;

public final class BooleanSetter implements Callback {
    public final int mode;
    public final MutableState flag;

    /**
     * The int passed as hash becomes the mode that invoke switches on. Only the reference to the
     * state is stored, so invoke writes into the caller's own MutableState.
     */
    public BooleanSetter(MutableState mutableState, int hash) {
        this.mode = hash;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 4, 6, 7, 8 and 9 store false. Modes 1, 3, 5, 10 and any value outside 0 to 10
        // store true, so mode 42 falls to default and sets true. Mode 2 alone goes through
        // StockScreens.setFlag with true instead of writing the state directly.
        switch (mode) {
            case 0:
                flag.setValue(false);
                return UnitValue.INSTANCE;
            case 1:
                flag.setValue(true);
                return UnitValue.INSTANCE;
            case 2:
                StockScreens.setFlag(flag, true);
                return UnitValue.INSTANCE;
            case 3:
                flag.setValue(true);
                return UnitValue.INSTANCE;
            case 4:
                flag.setValue(false);
                return UnitValue.INSTANCE;
            case 5:
                flag.setValue(true);
                return UnitValue.INSTANCE;
            case 6:
                flag.setValue(false);
                return UnitValue.INSTANCE;
            case 7:
                flag.setValue(false);
                return UnitValue.INSTANCE;
            case 8:
                flag.setValue(false);
                return UnitValue.INSTANCE;
            case 9:
                flag.setValue(false);
                return UnitValue.INSTANCE;
            case 10:
                flag.setValue(true);
                return UnitValue.INSTANCE;
            default:
                flag.setValue(true);
                return UnitValue.INSTANCE;
        }
    }
}
