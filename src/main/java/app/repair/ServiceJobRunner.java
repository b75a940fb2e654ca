/*
 * Captures a ServiceJob, a ShopViewModel, an action and an int changed, and on invoke hands them
 * with the composer to ServiceDialogsKt.deliverDialog. Both switch branches make the same call, so
 * variant does not change the outcome.
 */
package app.repair;

import app.ui.ServiceDialogsKt;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.service.ServiceJob;

public final class ServiceJobRunner implements n6.n_2 {
    public final int variant;
    public final ServiceJob serviceJob;
    public final ShopViewModel shopViewModel;
    public final n6.a_2 action;
    public final int changed;

    public ServiceJobRunner(ServiceJob serviceJob, ShopViewModel shopViewModel, n6.a_2 action, int changed, int variant) {
        this.variant = variant;
        this.serviceJob = serviceJob;
        this.shopViewModel = shopViewModel;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                B0.s_2 composer = (B0.s_2) obj;
                ((Integer) obj2).intValue();
                // The flags are changed with its lowest bit forced on: 0 gives 1, 6 gives 7, and
                // an odd value such as 5 stays 5. The Integer argument is unboxed, so null throws
                // NullPointerException, but its value is not used.
                int flags = B0.b_2.B(this.changed | 1);
                ServiceDialogsKt.deliverDialog(this.serviceJob, this.shopViewModel, this.action, composer, flags);
                return Y5.A_2.a;
            default:
                B0.s_2 composer2 = (B0.s_2) obj;
                ((Integer) obj2).intValue();
                int flags2 = B0.b_2.B(this.changed | 1);
                ServiceDialogsKt.deliverDialog(this.serviceJob, this.shopViewModel, this.action, composer2, flags2);
                return Y5.A_2.a;
        }
    }
}
