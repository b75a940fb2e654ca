/*
 * Re-enters the DeviceFormScreen composable with the arguments captured at construction. invoke
 * receives a Composer and a boxed Integer and does not use the integer's value. It derives change
 * flags from the stored flags and calls DeviceFormKt.DeviceFormScreen with the same device, view
 * models and callbacks. Both kinds run identical steps.
 */
package app.ui.screens;

import app.branches.ui.DeviceFormKt;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;

import app.lazy.UnitValue;

import app.shop.CatalogViewModel;

import functions.Callback;
import kotlin.jvm.functions.Function1;
import functions.SuspendCallback;

import pro.elde.app.core.Device;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;

public final class DeviceActionRunner implements SuspendCallback {
    public final int kind;
    public final Device device;
    public final ShopViewModel connectionInfo;
    public final StockViewModel configuration;
    public final CatalogViewModel catalogViewModel;
    public final Function1 callback;
    public final Callback onSuccess;
    public final Callback onFailure;
    /**
     * Change flags from the original call. invoke sets bit 0 on them before passing them to
     * ComposeUpdater.updateChangedFlags.
     */
    public final int flags;

    /**
     * Both Callback arguments are stored as Callback but cast to Function0 in invoke, so the
     * objects passed must implement both.
     */
    public DeviceActionRunner(Device device, ShopViewModel connectionInfo, StockViewModel configuration, CatalogViewModel catalogViewModel, Function1 function1, Callback callback, Callback onFailure, int flags, int kind) {
        this.kind = kind;
        this.device = device;
        this.connectionInfo = connectionInfo;
        this.configuration = configuration;
        this.catalogViewModel = catalogViewModel;
        this.callback = function1;
        this.onSuccess = callback;
        this.onFailure = onFailure;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The first argument must be a Composer, and the second is cast to Integer: a
                // value of another type throws ClassCastException, and null throws
                // NullPointerException on getClass.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on the stored flags before the update; for example, stored flags 4
                // become 5.
                int changed = ComposeUpdater.updateChangedFlags(flags | 1);

                DeviceFormKt.DeviceFormScreen(device, connectionInfo, configuration, catalogViewModel, callback, (kotlin.jvm.functions.Function0) onSuccess, (kotlin.jvm.functions.Function0) onFailure, composer, changed);
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeUpdater.updateChangedFlags(flags | 1);

                DeviceFormKt.DeviceFormScreen(device, connectionInfo, configuration, catalogViewModel, callback, (kotlin.jvm.functions.Function0) onSuccess, (kotlin.jvm.functions.Function0) onFailure, composer2, changed2);
                return UnitValue.INSTANCE;
        }
    }
}
