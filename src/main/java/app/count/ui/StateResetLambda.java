/*
 * Wraps a MutableState and a mode number as a no-argument callback that writes one value into that
 * state and returns Unit.INSTANCE. Whoever holds the same MutableState sees the write. Modes 0, 2,
 * 3, 7, 9, 13 to 16, 22, 23 and 25 store false. Modes 1, 5, 6, 10, 19 to 21, 24 and 26 store true.
 * Mode 4 flips the current value. Modes 8, 11, 12, 17, 18, 27, 28 and any other number store null.
 */
package app.count.ui;

import androidx.compose.runtime.MutableState;
import app.shop.ui2.GuaranteeScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pro.elde.app.features.count.CountScreenKt;

import java.time.format.DateTimeFormatter;

// Each mode sets the captured state to a fixed value, clears it, or toggles it
public final class StateResetLambda implements Function0 {
    /**
     * Set once, so a given instance performs the same write on every call; for example, mode 8
     * nulls the state each time it runs.
     */
    public final int mode;

    /**
     * Must hold a Boolean for mode 4; the other modes only write and never read it.
     */
    public final MutableState state;

    public StateResetLambda(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object obj;

        int i = mode;
        // Every branch returns this same Unit.INSTANCE, so callers can ignore the result.
        obj = Unit.INSTANCE;
        MutableState mutableState = state;
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.valueOf(false));
                return obj;

            case 1:
                DateTimeFormatter dateTimeFormatter = CountScreenKt.timeFormatter;
                mutableState.setValue(Boolean.TRUE);
                return obj;

            case 2:
                DateTimeFormatter dateTimeFormatter2 = CountScreenKt.timeFormatter;
                mutableState.setValue(Boolean.FALSE);
                return obj;

            case 3:
                DateTimeFormatter dateTimeFormatter3 = CountScreenKt.timeFormatter;
                mutableState.setValue(Boolean.FALSE);
                return obj;

            case 4:
                DateTimeFormatter dateTimeFormatter4 = CountScreenKt.timeFormatter;
                // The cast and unboxing fail on a null state, throwing NullPointerException, and
                // on a non-Boolean, throwing ClassCastException. This matters because several
                // other modes store null into the same kind of state.
                Boolean valueOf = (Boolean) mutableState.getValue();
                // Reads then writes without locking, so two toggles always alternate: true becomes
                // false, then false becomes true.
                mutableState.setValue(Boolean.valueOf(!valueOf.booleanValue()));
                return obj;

            case 5:
                DateTimeFormatter dateTimeFormatter5 = CountScreenKt.timeFormatter;
                mutableState.setValue(Boolean.TRUE);
                return obj;

            case 6:
                DateTimeFormatter dateTimeFormatter6 = CountScreenKt.timeFormatter;
                mutableState.setValue(Boolean.TRUE);
                return obj;

            case 7:
                DateTimeFormatter dateTimeFormatter7 = CountScreenKt.timeFormatter;
                mutableState.setValue(Boolean.FALSE);
                return obj;

            case 8:
                DateTimeFormatter dateTimeFormatter8 = CountScreenKt.timeFormatter;
                mutableState.setValue(null);
                return obj;

            case 9:
                // The primitive false is autoboxed through Boolean.valueOf, which stores the same
                // Boolean.FALSE instance as case 13 does.
                mutableState.setValue(false);
                return obj;

            case 10:
                mutableState.setValue(true);
                return obj;

            case 11:
                mutableState.setValue(null);
                return obj;

            case 12:
                mutableState.setValue(null);
                return obj;

            case 13:
                mutableState.setValue(Boolean.FALSE);
                return obj;

            case 14:
                mutableState.setValue(false);
                return obj;

            case 15:
                mutableState.setValue(false);
                return obj;

            case 16:
                mutableState.setValue(false);
                return obj;

            case 17:
                mutableState.setValue(null);
                return obj;

            case 18:
                DateTimeFormatter dateTimeFormatter9 = GuaranteeScreensKt.dateFormatter;
                mutableState.setValue(null);
                return obj;

            case 19:
                DateTimeFormatter dateTimeFormatter10 = GuaranteeScreensKt.dateFormatter;
                mutableState.setValue(Boolean.TRUE);
                return obj;

            case 20:
                DateTimeFormatter dateTimeFormatter11 = GuaranteeScreensKt.dateFormatter;
                mutableState.setValue(Boolean.TRUE);
                return obj;

            case 21:
                DateTimeFormatter dateTimeFormatter12 = GuaranteeScreensKt.dateFormatter;
                mutableState.setValue(Boolean.TRUE);
                return obj;

            case 22:
                DateTimeFormatter dateTimeFormatter13 = GuaranteeScreensKt.dateFormatter;
                mutableState.setValue(Boolean.FALSE);
                return obj;

            case 23:
                DateTimeFormatter dateTimeFormatter14 = GuaranteeScreensKt.dateFormatter;
                mutableState.setValue(Boolean.FALSE);
                return obj;

            case 24:
                mutableState.setValue(true);
                return obj;

            case 25:
                mutableState.setValue(false);
                return obj;

            case 26:
                DateTimeFormatter dateTimeFormatter15 = GuaranteeScreensKt.dateFormatter;
                mutableState.setValue(Boolean.TRUE);
                return obj;

            case 27:
                DateTimeFormatter dateTimeFormatter16 = GuaranteeScreensKt.dateFormatter;
                mutableState.setValue(null);
                return obj;

            case 28:
                mutableState.setValue(null);
                return obj;

            // Covers negative modes and any mode above 28: all of them clear the state to null
            // rather than failing.
            default:
                mutableState.setValue(null);
                return obj;
        }
    }
}
