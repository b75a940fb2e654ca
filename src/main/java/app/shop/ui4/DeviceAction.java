/*
 * Callback that hands its stored Device to the Function1 it was built with. Whatever mode it was
 * given, it makes that one call and returns Unit.
 */
package app.shop.ui4;

import app.lazy.UnitValue;

import functions.Callback;
import kotlin.jvm.functions.Function1;

import pro.elde.app.core.Device;

public final class DeviceAction implements Callback {
    public final int mode;
    public final Function1 onDevice;
    public final Device device;

    /**
     * stateFlags is stored as mode. Every branch in invoke ends in onDevice.invoke(device).
     */
    public DeviceAction(Function1 onDevice, Device device, int stateFlags) {
        this.mode = stateFlags;
        this.onDevice = onDevice;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The Function1 result is discarded, and invoke returns UnitValue.INSTANCE.
                onDevice.invoke(device);
                break;
            case 1:
                onDevice.invoke(device);
                break;
            default:
                onDevice.invoke(device);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
