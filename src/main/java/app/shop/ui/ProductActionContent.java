/*
 * Composable content that replays one of two product dialogs with a captured product, view models
 * and handlers. Indexes 0 and 1 call SellDialog. Index 2 and any other value call
 * ProductActionDialog. Every branch passes the same arguments in the same order, plus the stored
 * bits with their lowest bit set.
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

public final class ProductActionContent implements SuspendCallback {
    public final int index;
    public final Product $product;
    public final ShopViewModel $context;
    public final ProductsViewModel $viewModel;
    public final Callback $onRequested;
    public final Function1 $onDismiss;
    /**
     * Stored changed bits that invoke() ORs with 1 before changedFlags; a stored 4 becomes 5.
     */
    public final int $fraction;

    /**
     * index comes last in the parameter list. Any value other than 0, 1 or 2, including a negative
     * one, behaves like 3.
     */
    public ProductActionContent(Product product, ShopViewModel shopViewModel, ProductsViewModel productsViewModel, Callback callback, Function1 function1, int fraction, int index) {
        this.index = index;
        this.$product = product;
        this.$context = shopViewModel;
        this.$viewModel = productsViewModel;
        this.$onRequested = callback;
        this.$onDismiss = function1;
        this.$fraction = fraction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Paired branches are identical, so index chooses only between the sell dialog and the
        // action dialog.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AccessoryDialogsKt.SellDialog(this.$product, this.$context, this.$viewModel, this.$onRequested, this.$onDismiss, composer, ComposeUpdater.changedFlags(this.$fraction | 1));
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccessoryDialogsKt.SellDialog(this.$product, this.$context, this.$viewModel, this.$onRequested, this.$onDismiss, composer2, ComposeUpdater.changedFlags(this.$fraction | 1));
                return UnitValue.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccessoryDialogsKt.ProductActionDialog(this.$product, this.$context, this.$viewModel, this.$onRequested, this.$onDismiss, composer3, ComposeUpdater.changedFlags(this.$fraction | 1));
                return UnitValue.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccessoryDialogsKt.ProductActionDialog(this.$product, this.$context, this.$viewModel, this.$onRequested, this.$onDismiss, composer4, ComposeUpdater.changedFlags(this.$fraction | 1));
                return UnitValue.INSTANCE;
        }
    }
}
