/*
 * Captures a ServiceJob, a ShopViewModel, a callback and an action, and when invoked with a
 * composer and an Integer passes them to ServiceScreens.showServiceJob. Both branches of the
 * switch make the identical call, so any variant value behaves the same.
 */
package app.repair;

import app.ui.ServiceScreens;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.service.ServiceJob;

public final class ServiceJobTaskRunner implements n6.n_2 {
    public final int variant;
    public final ServiceJob serviceJob;
    public final ShopViewModel shopViewModel;
    public final n6.k_2 callback;
    public final n6.a_2 action;

    public ServiceJobTaskRunner(ServiceJob serviceJob, ShopViewModel shopViewModel, n6.k_2 callback, n6.a_2 action, int changed, int variant) {
        this.variant = variant;
        this.serviceJob = serviceJob;
        this.shopViewModel = shopViewModel;
        this.callback = callback;
        this.action = action;
    }

    /**
     * The second argument is only cast to Integer and checked with getClass. A non-Integer throws
     * ClassCastException and null throws NullPointerException. The flags always come from 3073.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                B0.s_2 composer = (B0.s_2) obj;
                ((Integer) obj2).getClass();
                int flags = B0.b_2.B(3073);
                ServiceScreens.showServiceJob(this.serviceJob, this.shopViewModel, this.callback, this.action, composer, flags);
                return Y5.A_2.a;
            default:
                B0.s_2 composer2 = (B0.s_2) obj;
                ((Integer) obj2).getClass();
                int flags2 = B0.b_2.B(3073);
                ServiceScreens.showServiceJob(this.serviceJob, this.shopViewModel, this.callback, this.action, composer2, flags2);
                return Y5.A_2.a;
        }
    }
}
