/*
 * Composable lambda that renders ShopFormScreens.showShopForm again with its captured view model,
 * loading flag and retry callback. Both switch branches make the same call, so $switching does not
 * change what is drawn.
 */
package app.shop.ui2;

import app.branches.ui.ShopFormScreens;

import pro.elde.app.core.ShopViewModel;

public final class DealPanelLambda implements n6.n_2 {
    public final int $switching;
    public final ShopViewModel $state;
    public final boolean $isBaseUserLoading;
    public final n6.a_2 $onRetry;
    public final int $$changed;

    public DealPanelLambda(ShopViewModel shopViewModel, boolean z, n6.a_2 callback, int changed, int i) {
        this.$switching = i;
        this.$state = shopViewModel;
        this.$isBaseUserLoading = z;
        this.$onRetry = callback;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int i = this.$switching;
        B0.s_2 composer = (B0.s_2) object;
        ((Integer) object2).intValue();
        switch (i) {
            case 0:
                // The lowest bit of $$changed is set before the value passes through B0.b_2.B.
                ShopFormScreens.showShopForm(this.$state, this.$isBaseUserLoading, this.$onRetry, composer, B0.b_2.B(this.$$changed | 1));
                break;
            default:
                ShopFormScreens.showShopForm(this.$state, this.$isBaseUserLoading, this.$onRetry, composer, B0.b_2.B(this.$$changed | 1));
                break;
        }
        return Y5.A_2.a;
    }
}
