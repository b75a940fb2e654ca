/*
 * Wraps a Device, a ShopViewModel, a callback and an action so that a later two-argument invoke
 * can pass them, with the first argument as the composer, to one of two save-dialog functions. The
 * variant fixed at construction picks the function: 0 and 1 go to
 * ServiceScreens.showDeviceSaveDialog, and any other value goes to
 * DeviceDialogsKt.showSaveDeviceDialog.
 */
package app.repair;

import app.ui.DeviceDialogsKt;
import app.ui.ServiceScreens;

import pro.elde.app.core.Device;
import pro.elde.app.core.ShopViewModel;

public final class DeviceJobRunner implements n6.n_2 {
    public final int variant;
    public final Device device;
    public final ShopViewModel shopViewModel;
    public final n6.k_2 callback;
    public final n6.a_2 action;

    public DeviceJobRunner(Device device, ShopViewModel shopViewModel, n6.k_2 callback, n6.a_2 action, int changed, int variant) {
        this.variant = variant;
        this.device = device;
        this.shopViewModel = shopViewModel;
        this.callback = callback;
        this.action = action;
    }

    /**
     * The second argument must be an Integer. The cast throws ClassCastException otherwise, and
     * getClass throws NullPointerException on null. Its value is never read, because every branch
     * takes its flags from the fixed 3073.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                B0.s_2 composer = (B0.s_2) obj;
                ((Integer) obj2).getClass();
                int flags = B0.b_2.B(3073);
                ServiceScreens.showDeviceSaveDialog(this.device, this.shopViewModel, this.callback, this.action, composer, flags);
                return Y5.A_2.a;
            case 1:
                B0.s_2 composer2 = (B0.s_2) obj;
                ((Integer) obj2).getClass();
                int flags2 = B0.b_2.B(3073);
                ServiceScreens.showDeviceSaveDialog(this.device, this.shopViewModel, this.callback, this.action, composer2, flags2);
                return Y5.A_2.a;
            case 2:
                B0.s_2 composer3 = (B0.s_2) obj;
                ((Integer) obj2).getClass();
                int flags3 = B0.b_2.B(3073);
                DeviceDialogsKt.showSaveDeviceDialog(this.device, this.shopViewModel, this.callback, this.action, composer3, flags3);
                return Y5.A_2.a;
            default:
                B0.s_2 composer4 = (B0.s_2) obj;
                ((Integer) obj2).getClass();
                int flags4 = B0.b_2.B(3073);
                DeviceDialogsKt.showSaveDeviceDialog(this.device, this.shopViewModel, this.callback, this.action, composer4, flags4);
                return Y5.A_2.a;
        }
    }
}
