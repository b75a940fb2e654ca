/*
 * Wraps a ShopViewModel and a LabelStore. Invoking it with a B0.s_2 and an Integer calls
 * LabelComposables.labelsScreen with them and B0.b_2.B(1); both kind branches make that same call.
 */
package app.belrotix.ui;

import app.ui.LabelComposables;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.belrotix.LabelStore;

public final class LabelStoreLambda implements n6.n_2 {

    public final ShopViewModel context;
    public final LabelStore labelStore;
    public final int kind;

    public LabelStoreLambda(ShopViewModel context, LabelStore labelStore, int flags, int kind) {
        this.kind = kind;
        this.context = context;
        this.labelStore = labelStore;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The Integer is only type-checked: a null value throws NullPointerException before
        // labelsScreen runs, and its value never reaches the call.
        if (kind != 0) {
            LabelComposables.labelsScreen(this.context, this.labelStore, (B0.s_2) composer, B0.b_2.B(1));
            
            return Y5.A_2.a;
        }
        LabelComposables.labelsScreen(this.context, this.labelStore, (B0.s_2) composer, B0.b_2.B(1));

        return Y5.A_2.a;
    }
}
