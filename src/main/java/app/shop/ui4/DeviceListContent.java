/*
 * Composable content lambda that renders StockScreens.deviceCard for one Device together with the
 * devices list. It forwards the enabled flag, two click callbacks and a defaults mask along with
 * the composer.
 */
package app.shop.ui4;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;

import app.lazy.UnitValue;

import java.util.ArrayList;

import functions.Callback;
import functions.SuspendCallback;

import pro.elde.app.core.Device;

public final class DeviceListContent implements SuspendCallback {
    public final Device device;
    public final ArrayList devices;
    public final boolean enabled;
    public final Callback onSelect, onLongClick;
    public final int stateFlags;
    public final int defaults;

    /**
     * onSelect and onLongClick are later cast to Function0, so each must implement it. defaults is
     * passed to deviceCard unchanged, unlike stateFlags.
     */
    public DeviceListContent(
            Device device1,
            java.util.ArrayList devices1,
            boolean enabled,
            Callback onSelect,
            Callback onLongClick,
            int stateFlags,
            int defaults) {
        this.device = device1;
        this.devices = devices1;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onLongClick = onLongClick;
        this.stateFlags = stateFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;

        int flags = this.stateFlags;
        ((Number) $changed).intValue();
        // Only stateFlags feeds the changed mask, with bit 0 forced on, so 4 becomes 5 before
        // updateChangedFlags.
        int changed = ComposeUpdater.updateChangedFlags(flags | 1);
        StockScreens.deviceCard(device, devices, enabled, (kotlin.jvm.functions.Function0) onSelect, (kotlin.jvm.functions.Function0) onLongClick,
                composer, changed, defaults);
        return UnitValue.INSTANCE;
    }
}
