/*
 * Composable content lambda that renders DeviceDialogsKt.showDeviceHistory for one Device. The
 * changed mask it passes is derived from the flags captured at construction.
 */
package app.shop.ui4;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;

import app.lazy.UnitValue;

import app.ui.DeviceDialogsKt;

import functions.SuspendCallback;

import pro.elde.app.core.Device;

public final class DeviceContent implements SuspendCallback {
    public final int mode;
    public final Device device;
    public final int flags;

    /**
     * The arguments are assigned out of order: hash becomes mode, and stateFlags becomes flags,
     * the base of the changed mask.
     */
    public DeviceContent(Device device, int stateFlags, int hash) {
        this.mode = hash;
        this.device = device;
        this.flags = stateFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;

        int flags = this.flags;
        ((Number) $changed).intValue();
        switch (mode) {
            case 0:
                // OR-ing 1 forces the lowest bit before updateChangedFlags, so flags 0 give 1 and
                // flags 8 give 9. Modes 0, 1 and any other value all make this identical call.
                int changed = ComposeUpdater.updateChangedFlags(flags | 1);
                DeviceDialogsKt.showDeviceHistory(device, composer, changed);
                break;
            case 1:
                int changed2 = ComposeUpdater.updateChangedFlags(flags | 1);
                DeviceDialogsKt.showDeviceHistory(device, composer, changed2);
                break;
            default:
                int changed3 = ComposeUpdater.updateChangedFlags(flags | 1);
                DeviceDialogsKt.showDeviceHistory(device, composer, changed3);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
