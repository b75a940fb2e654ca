/*
 * Renders the guarantee request screen for one shop and one view model when invoked with a
 * composer, keeping both as fields.
 */
package app.shop.ui2;

import pro.elde.app.core.ShopViewModel;

public final class GuaranteeRequestTask implements n6.n_2 {
    public final ShopViewModel core;
    public final pro.elde.app.features.network.NetworkDirectoryShop job;
    public final int kind;

    public GuaranteeRequestTask(pro.elde.app.features.network.NetworkDirectoryShop job, ShopViewModel core, int changedFlags, int kind) {
        this.kind = kind;
        this.job = job;
        this.core = core;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kind 0 and every other kind run the same call with the same arguments, so the kind value
        // never changes what is shown.
        switch (this.kind) {
            case 0: {
                ((Number) p2).intValue();
                B0.s_2 composer = (B0.s_2) p1;
                int changed = B0.b_2.B(9);
                GuaranteeScreensKt.showGuaranteeRequest(this.job, this.core, composer, changed);
                return Y5.A_2.a;
            }
            default: {
                ((Number) p2).intValue();
                B0.s_2 composer = (B0.s_2) p1;
                int changed = B0.b_2.B(9);
                GuaranteeScreensKt.showGuaranteeRequest(this.job, this.core, composer, changed);
                return Y5.A_2.a;
            }
        }
    }
}
