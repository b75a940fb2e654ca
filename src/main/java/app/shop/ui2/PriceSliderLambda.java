/*
 * Composable lambda that draws ShopFormScreens.showMapPreview again with two captured doubles and
 * a modifier.
 */
package app.shop.ui2;

import app.branches.ui.ShopFormScreens;

public final class PriceSliderLambda implements n6.n_2 {
    public final double $radius;
    public final double $range;
    public final androidx.compose.ui.Modifier $radiusOptions;
    /**
     * Used as the flags value, not as a branch selector: its lowest bit is set and the result is
     * passed through B0.b_2.B.
     */
    public final int $switching;

    public PriceSliderLambda(double d, double d2, androidx.compose.ui.Modifier modifier, int i) {
        this.$radius = d;
        this.$range = d2;
        this.$radiusOptions = modifier;
        this.$switching = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        B0.s_2 composer = (B0.s_2) object;
        ((Integer) object2).intValue();
        ShopFormScreens.showMapPreview(this.$radius, this.$range, this.$radiusOptions, composer, B0.b_2.B(this.$switching | 1));
        return Y5.A_2.a;
    }
}
