/*
 * Callback that writes the stored double into a MutableState as text, after cutting it down to a
 * whole number.
 */
package app.shop.ui4;

import androidx.compose.runtime.MutableState;

import app.lazy.UnitValue;

import functions.Callback;

public final class LongToStringAction implements Callback {
    public final double value;
    public final MutableState textState;

    public LongToStringAction(double value, MutableState mutableState) {
        this.value = value;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The long cast drops the fraction toward zero, so 12.9 gives "12", -3.7 gives "-3" and
        // NaN gives "0".
        long price = (long) this.value;
        String text = String.valueOf(price);
        textState.setValue(text);
        return UnitValue.INSTANCE;
    }
}
