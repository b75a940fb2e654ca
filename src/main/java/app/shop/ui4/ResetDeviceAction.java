/*
 * Callback that first clears a flag through StockScreens.setFlag and then hands its Device to
 * onDevice. Every mode value takes the same two steps in the same order.
 */
package app.shop.ui4;

import androidx.compose.runtime.MutableState;

import app.lazy.UnitValue;

import functions.Callback;
import kotlin.jvm.functions.Function1;

import pro.elde.app.core.Device;

public final class ResetDeviceAction implements Callback {
    public final int mode;
    public final Function1 onDevice;
    public final Device device;
    public final MutableState flagState;

    /**
     * stateFlags is stored as mode. The Function1 result is discarded, and invoke returns Unit.
     */
    public ResetDeviceAction(Function1 onDevice, Device device, MutableState mutableState, int stateFlags) {
        this.mode = stateFlags;
        this.onDevice = onDevice;
        this.device = device;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        UnitValue fun = UnitValue.INSTANCE;

        switch (mode) {
            case 0:
                // The flag is reset before onDevice runs, so anything inside onDevice that reads
                // flagState already sees false.
                StockScreens.setFlag(flagState, false);
                onDevice.invoke(device);
                return fun;
            case 1:
                StockScreens.setFlag(flagState, false);
                onDevice.invoke(device);
                return fun;
            default:
                StockScreens.setFlag(flagState, false);
                onDevice.invoke(device);
                return fun;
        }
    }
}
