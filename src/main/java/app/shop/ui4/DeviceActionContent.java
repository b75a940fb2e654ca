/*
 * Composable content lambda that calls DeviceDialogsKt.showMoveDevice with the held Device, the
 * ShopViewModel and two callbacks, plus the composer it is given. Both switch branches make the
 * same call with the same arguments.
 */
package app.shop.ui4;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;

import app.lazy.UnitValue;

import app.ui.DeviceDialogsKt;

import functions.Callback;
import functions.SuspendCallback;

import pro.elde.app.core.Device;
import pro.elde.app.core.ShopViewModel;

public final class DeviceActionContent implements SuspendCallback {
    public final int mode;
    public final Device device;
    public final ShopViewModel core;
    public final Callback onFirst, onSecond;

    /**
     * stateFlags becomes mode. onFirst and onSecond must also implement Kotlin Function0, because
     * invoke casts them; a Callback that does not would throw ClassCastException at composition.
     */
    public DeviceActionContent(Device device, ShopViewModel core, Callback onFirst, Callback onSecond, int hash, int stateFlags) {
        this.mode = stateFlags;
        this.device = device;
        this.core = core;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;

        switch (mode) {
            case 0:
                ((Number) $changed).intValue();
                // The changed mask is built from the constant 3073 rather than from $changed, so
                // what the caller passes in does not reach showMoveDevice.
                int changed = ComposeUpdater.updateChangedFlags(3073);
                DeviceDialogsKt.showMoveDevice(device, core, (kotlin.jvm.functions.Function0) onFirst, (kotlin.jvm.functions.Function0) onSecond, composer, changed);
                break;
            default:
                ((Number) $changed).intValue();
                int changed2 = ComposeUpdater.updateChangedFlags(3073);
                DeviceDialogsKt.showMoveDevice(device, core, (kotlin.jvm.functions.Function0) onFirst, (kotlin.jvm.functions.Function0) onSecond, composer, changed2);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
