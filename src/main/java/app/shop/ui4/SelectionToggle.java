/*
 * Callback that updates a selected-item MutableState with its DeviceCondition. Mode 0 always
 * selects the item, and any other mode toggles it.
 */
package app.shop.ui4;

import androidx.compose.runtime.MutableState;

import app.lazy.UnitValue;

import app.shop.DeviceCondition;

import functions.Callback;

public final class SelectionToggle implements Callback {
    public final int mode;
    public final DeviceCondition item;
    public final MutableState selectedState;

    public SelectionToggle(DeviceCondition item, MutableState mutableState, int hash) {
        this.mode = hash;
        this.item = item;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        UnitValue fun = UnitValue.INSTANCE;
        MutableState selectedState = this.selectedState;
        DeviceCondition item = this.item;
        switch (mode) {
            case 0:
                // This write is unconditional, so calling mode 0 twice keeps the item selected.
                selectedState.setValue(item);
                return fun;
            // The comparison uses ==, so only the same instance clears the selection. An equal but
            // distinct DeviceCondition replaces it instead.
            default:
                // Selecting the current item again clears the selection
                selectedState.setValue((DeviceCondition) selectedState.getValue() ==
                        item ? null : item);
                return fun;
        }
    }
}
