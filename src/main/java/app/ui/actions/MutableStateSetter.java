/*
 * Writes into a captured Compose MutableState each time it is invoked, with the written value
 * fixed by kind: null, false, true, the negation of the current value, or a write through
 * AccessoryDialogsKt.setBooleanState. One kind also notifies UpdateController first. Every branch
 * returns Unit, and kinds above 28 or below 0 set true.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

import accessories.dialogs.AccessoryDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that updates a captured MutableState; {@code kind} selects the update.
 */
public final class MutableStateSetter implements functions.Callback {
    public final MutableState state;
    public final int kind;
    public MutableStateSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }
    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: state.setValue(null); return unit;
            case 1: state.setValue(false); return unit;
            case 2: state.setValue(true); return unit;
            case 3:
                // The download-done notice runs before the state turns true, so the state still
                // holds its old value during that call; if the call throws, the state is left
                // unset.
                UpdateController.INSTANCE.onUpdateDownloadDone();
                state.setValue(true);
                return unit;
            case 4: state.setValue(false); return unit;
            case 5: state.setValue(false); return unit;
            case 6: state.setValue(null); return unit;
            case 7: state.setValue(true); return unit;
            case 8: state.setValue(false); return unit;
            case 9: state.setValue(null); return unit;
            case 10: state.setValue(null); return unit;
            case 11: state.setValue(null); return unit;
            // Toggles the value, so true becomes false and false becomes true; the state must hold
            // a non-null Boolean, because unboxing null throws NullPointerException.
            case 12: state.setValue(!(Boolean) state.getValue()); return unit;
            case 13: state.setValue(null); return unit;
            case 14: state.setValue(false); return unit;
            case 15: state.setValue(false); return unit;
            case 16: state.setValue(false); return unit;
            case 17: state.setValue(false); return unit;
            case 18: state.setValue(false); return unit;
            case 19: state.setValue(false); return unit;
            case 20: state.setValue(false); return unit;
            case 21: state.setValue(false); return unit;
            case 22: state.setValue(false); return unit;
            case 23: state.setValue(false); return unit;
            case 24: state.setValue(false); return unit;
            case 25: state.setValue(true); return unit;
            // Kinds 26 and 27 go through setBooleanState instead of calling setValue directly.
            case 26: AccessoryDialogsKt.setBooleanState(state, true); return unit;
            case 27: AccessoryDialogsKt.setBooleanState(state, false); return unit;
            case 28: state.setValue(true); return unit;
            default: state.setValue(true); return unit;
        }
    }
}
