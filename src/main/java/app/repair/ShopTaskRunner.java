/*
 * Captures a ShopViewModel, a CatalogViewModel, a callback, an action and an int changed. On
 * invoke with a composer and an Integer, it passes them to ServiceDialogsKt.catalogDialog. The two
 * switch branches are identical, so variant changes neither what is called nor its arguments.
 */
package app.repair;

import app.ui.ServiceDialogsKt;

import app.shop.CatalogViewModel;

import pro.elde.app.core.ShopViewModel;

public final class ShopTaskRunner implements n6.n_2 {
    public final int variant;
    public final ShopViewModel shopViewModel;
    public final CatalogViewModel catalogViewModel;
    public final n6.k_2 callback;
    public final n6.a_2 action;
    public final int changed;

    public ShopTaskRunner(ShopViewModel shopViewModel, CatalogViewModel catalogViewModel, n6.k_2 callback, n6.a_2 action, int changed, int variant) {
        this.variant = variant;
        this.shopViewModel = shopViewModel;
        this.catalogViewModel = catalogViewModel;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                B0.s_2 composer = (B0.s_2) obj;
                ((Integer) obj2).intValue();
                CatalogViewModel catalogViewModel = this.catalogViewModel;
                n6.a_2 action = this.action;
                // The flags are changed with bit 0 set: 2 gives 3, and 3 stays 3. The Integer
                // argument is unboxed, so null throws NullPointerException, but its value is not
                // used.
                int flags = B0.b_2.B(this.changed | 1);
                ServiceDialogsKt.catalogDialog(this.shopViewModel, catalogViewModel, this.callback, action, composer, flags);
                return Y5.A_2.a;
            default:
                B0.s_2 composer2 = (B0.s_2) obj;
                ((Integer) obj2).intValue();
                CatalogViewModel catalogViewModel2 = this.catalogViewModel;
                n6.a_2 action2 = this.action;
                int flags2 = B0.b_2.B(this.changed | 1);
                ServiceDialogsKt.catalogDialog(this.shopViewModel, catalogViewModel2, this.callback, action2, composer2, flags2);
                return Y5.A_2.a;
        }
    }
}
