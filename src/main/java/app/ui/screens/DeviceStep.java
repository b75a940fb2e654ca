/*
 * Runs one of two device composables with the stored device, view model, action and change flags.
 * Kind 0 calls DeviceFormKt.TagSection and any other kind calls DeviceCardKt.ShareDeviceCard.
 * Before either call, bit 0 is set on flags and the result goes through
 * ComposeUpdater.updateChangedFlags.
 */
package app.ui.screens;

import app.ui.DeviceCardKt;

import app.branches.ui.DeviceFormKt;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;

import app.lazy.UnitValue;

import functions.Callback;
import functions.SuspendCallback;

import pro.elde.app.core.Device;
import pro.elde.app.core.ShopViewModel;

public final class DeviceStep implements SuspendCallback {
    public final int kind;
    public final Device device;
    public final ShopViewModel connectionInfo;
    public final Callback action;
    public final int flags;

    public DeviceStep(Device device, ShopViewModel connectionInfo, Callback action, int flags, int kind) {
        this.kind = kind;
        this.device = device;
        this.connectionInfo = connectionInfo;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2;
        int i;
        // Only the non-zero kinds cast the second argument to Integer, so kind 0 accepts any value
        // there, including null.
        switch (this.kind) {
            case 0:
                composer2 = (Composer) composer;
                i = ComposeUpdater.updateChangedFlags(flags | 1);
                DeviceFormKt.TagSection(device, connectionInfo, action, composer2, i);
                break;
            default:
                ((Integer) obj).intValue();
                i = ComposeUpdater.updateChangedFlags(flags | 1);
                DeviceCardKt.ShareDeviceCard(device, connectionInfo, action, (Composer) composer, i);
                return UnitValue.INSTANCE;
        }

        return UnitValue.INSTANCE;
    }
}
