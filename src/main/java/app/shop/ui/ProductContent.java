/*
 * Composable content that replays a ProductEditor call with the captured product, view models,
 * search callback and dismiss function. Both index branches make the same call, so index only
 * tells instances apart.
 */
package app.shop.ui;

import accessories.dialogs.AccessoryDialogsKt;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.accessories.Product;
import pro.elde.app.features.accessories.ProductsViewModel;

public final class ProductContent implements SuspendCallback {
    public final int index;
    public final Product $product;
    public final ShopViewModel $context;
    public final ProductsViewModel $viewModel;
    public final Callback $onSearch;
    public final Function1 $onDismiss;
    /**
     * $fraction gets its lowest bit set before changedFlags, so 6 becomes 7. $changed is forwarded
     * unchanged as the last argument.
     */
    public final int $fraction;
    public final int $changed;

    /**
     * index comes last here, unlike its position among the fields.
     */
    public ProductContent(Product product, ShopViewModel shopViewModel, ProductsViewModel productsViewModel, Callback callback, Function1 function1, int fraction, int changed, int index) {
        this.index = index;
        this.$product = product;
        this.$context = shopViewModel;
        this.$viewModel = productsViewModel;
        this.$onSearch = callback;
        this.$onDismiss = function1;
        this.$fraction = fraction;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AccessoryDialogsKt.ProductEditor(this.$product, this.$context, this.$viewModel, this.$onSearch, this.$onDismiss, composer, ComposeUpdater.changedFlags(this.$fraction | 1), this.$changed);
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccessoryDialogsKt.ProductEditor(this.$product, this.$context, this.$viewModel, this.$onSearch, this.$onDismiss, composer2, ComposeUpdater.changedFlags(this.$fraction | 1), this.$changed);
                return UnitValue.INSTANCE;
        }
    }
}
