/*
 * Writes one fixed value into a single MutableState each time it is invoked. kind chooses whether
 * that value is false, true or null, so one class serves many screens that only need to set a
 * flag. The previous value is never read, so calling it repeatedly leaves the same result as
 * calling it once.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.lazy.UnitValue;

import functions.Callback;

import java.util.List;

public final class FlagSetter implements Callback {
    /**
     * Values 0 to 28 each have their own case; any other value, including a negative one, behaves
     * like the default and writes false.
     */
    public final int kind;
    /**
     * Held by the composable that created this setter; invoke only writes to it and never reads
     * it.
     */
    public final MutableState flagState;

    public FlagSetter(MutableState mutableState, int i) {
        this.kind = i;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.flagState;
        UnitValue unit = UnitValue.INSTANCE;
        // Kinds 5, 11, 12, 13, 15, 16, 17, 20 and 25 write true. Kinds 3, 18, 19, 26 and 27 write
        // null. Every other kind, including 0 and the default, writes false.
        switch (i) {
            case 0:
                List list = ListingFormKt.storageSizes;
                mutableState.setValue(false);
                return unit;
            case 1:
                mutableState.setValue(false);
                return unit;
            case 2:
                mutableState.setValue(false);
                return unit;
            case 3:
                // Null rather than false, so whatever reads this state after kinds 3, 18, 19, 26
                // or 27 must handle an absent value.
                mutableState.setValue(null);
                return unit;
            case 4:
                mutableState.setValue(false);
                return unit;
            case 5:
                mutableState.setValue(true);
                return unit;
            case 6:
                mutableState.setValue(false);
                return unit;
            case 7:
                mutableState.setValue(false);
                return unit;
            case 8:
                mutableState.setValue(false);
                return unit;
            case 9:
                mutableState.setValue(false);
                return unit;
            case 10:
                mutableState.setValue(false);
                return unit;
            case 11:
                mutableState.setValue(true);
                return unit;
            case 12:
                mutableState.setValue(true);
                return unit;
            case 13:
                mutableState.setValue(true);
                return unit;
            case 14:
                mutableState.setValue(false);
                return unit;
            case 15:
                mutableState.setValue(true);
                return unit;
            case 16:
                mutableState.setValue(true);
                return unit;
            case 17:
                mutableState.setValue(true);
                return unit;
            case 18:
                mutableState.setValue(null);
                return unit;
            case 19:
                mutableState.setValue(null);
                return unit;
            case 20:
                mutableState.setValue(true);
                return unit;
            case 21:
                mutableState.setValue(false);
                return unit;
            case 22:
                mutableState.setValue(false);
                return unit;
            case 23:
                mutableState.setValue(false);
                return unit;
            case 24:
                mutableState.setValue(false);
                return unit;
            case 25:
                mutableState.setValue(true);
                return unit;
            case 26:
                mutableState.setValue(null);
                return unit;
            case 27:
                mutableState.setValue(null);
                return unit;
            case 28:
                mutableState.setValue(false);
                return unit;
            // Kinds above 28 or below 0 land here and write false, the same as kind 28.
            default:
                mutableState.setValue(false);
                return unit;
        }
    }
}
