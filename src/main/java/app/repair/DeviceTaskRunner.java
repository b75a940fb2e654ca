/*
 * Holds a Device, a ShopViewModel and a callback, and when invoked with a composer and an Integer
 * forwards them to ServiceScreens.showDeviceServiceStatus. Both switch branches make the same
 * call, so every variant value gives the same result.
 */
package app.repair;

import app.ui.ServiceScreens;

import pro.elde.app.core.Device;
import pro.elde.app.core.ShopViewModel;

public final class DeviceTaskRunner implements n6.n_2 {
    public final int variant;
    public final Device device;
    public final ShopViewModel shopViewModel;
    public final n6.k_2 callback;

    public DeviceTaskRunner(Device device, ShopViewModel shopViewModel, n6.k_2 callback, int changed, int variant) {
        this.variant = variant;
        this.device = device;
        this.shopViewModel = shopViewModel;
        this.callback = callback;
    }

    /**
     * Flags come from the constant 1, not from the Integer argument, which is only cast and
     * checked for null through getClass.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                B0.s_2 composer = (B0.s_2) obj;
                ((Integer) obj2).getClass();
                int flags = B0.b_2.B(1);
                ServiceScreens.showDeviceServiceStatus(this.device, this.shopViewModel, this.callback, composer, flags);
                return Y5.A_2.a;
            default:
                B0.s_2 composer2 = (B0.s_2) obj;
                ((Integer) obj2).getClass();
                int flags2 = B0.b_2.B(1);
                ServiceScreens.showDeviceServiceStatus(this.device, this.shopViewModel, this.callback, composer2, flags2);
                return Y5.A_2.a;
        }
    }
}
