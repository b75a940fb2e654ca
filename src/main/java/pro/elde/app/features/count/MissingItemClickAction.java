/*
 * A click action for a missing item. It clears the selected state and then reports the item's
 * device id to the onSelect callback.
 */
package pro.elde.app.features.count;

import java.time.format.DateTimeFormatter;

import app.callbacks.Callback;
import app.callbacks.Callback1;
import androidx.compose.runtime.MutableState;
import app.lazy.UnitValue;

public final class MissingItemClickAction implements Callback {

    public final Callback1 onSelect;

    public final CountRecord.Missing missing;

    public final MutableState selectedState;

    public MissingItemClickAction(Callback1 function1, CountRecord.Missing missing, MutableState mutableState) {
        this.onSelect = function1;
        this.missing = missing;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke() {
        DateTimeFormatter dateTimeFormatter = CountScreens.dateTimeFormatter;
        // Clearing happens first, so onSelect already sees a null selection when it runs.
        this.selectedState.setValue(null);
        String str = this.missing.deviceId;
        this.onSelect.invoke(str);
        return UnitValue.INSTANCE;
    }
}
