/*
 * Two-argument callback that stores a String and a LocalDate into two MutableState holders, text
 * first and then date. Both kinds perform the same two writes.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import app.lazy.UnitValue;

import functions.SuspendCallback;

import java.time.LocalDate;
import java.util.List;

public final class ValueAndDateSetter implements SuspendCallback {
    public final int kind;
    public final MutableState textState;
    public final MutableState dateState;

    public ValueAndDateSetter(int kind, MutableState textState, MutableState dateState) {
        this.kind = kind;
        this.textState = textState;
        this.dateState = dateState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are cast unchecked: a non-String first argument or a non-LocalDate second
        // one throws ClassCastException, while null passes the cast and is stored as it is.
        switch (this.kind) {
            case 0:
                String text = (String) obj;
                LocalDate date = (LocalDate) obj2;
                UnitValue unit = UnitValue.INSTANCE;
                List list = ListingFormKt.storageSizes;
                this.textState.setValue(text);
                this.dateState.setValue(date);
                return unit;
            default:
                String str = (String) obj;
                LocalDate localDate = (LocalDate) obj2;
                UnitValue unit2 = UnitValue.INSTANCE;
                this.textState.setValue(str);
                this.dateState.setValue(localDate);
                return unit2;
        }
    }
}
