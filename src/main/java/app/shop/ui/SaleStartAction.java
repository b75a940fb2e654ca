/*
 * Starts adding a product at most once while busy stays true. On invoke, if busy is false it is
 * set to true and a ConfirmAddCoroutine is launched in the scope with the product, quantity, link
 * flag, title, view model, callbacks and four more states. While busy is true, further calls do
 * nothing, so repeated taps cannot start a second add. busy is passed as the coroutine's last
 * argument, and nothing in this class sets it back to false.
 */
package app.shop.ui;

import tasks.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import app.lazy.UnitValue;
import app.shop.ui.ConfirmAddCoroutine;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.accessories.Product;
import pro.elde.app.features.accessories.ProductsViewModel;
import callbacks.Callback;
import callbacks.UnaryCallback;

public final class SaleStartAction implements Callback {
    public final CoroutineScope scope;
    public final MutableState busy;
    public final Product product;
    public final int quantity;
    public final boolean isLinked;
    public final ProductsViewModel accessory;
    public final UnaryCallback onQuantity;
    public final ShopViewModel connection;
    public final Callback onDone;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState success;
    public final MutableState pending;
    public final String title;

    /**
     * title is the sixth argument here but is stored last among the fields; the coroutine gets it
     * fourth, right after isLinked.
     */
    public SaleStartAction(CoroutineScope coroutineScope, MutableState mutableState, Product product, int i, boolean z, String str, ProductsViewModel productsViewModel, UnaryCallback function1, ShopViewModel shopViewModel, Callback callback, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.scope = coroutineScope;
        this.busy = mutableState;
        this.product = product;
        this.quantity = i;
        this.isLinked = z;
        this.title = str;
        this.accessory = productsViewModel;
        this.onQuantity = function1;
        this.connection = shopViewModel;
        this.onDone = callback;
        this.loading = mutableState2;
        this.error = mutableState3;
        this.success = mutableState4;
        this.pending = mutableState5;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.busy;
        // The stored Boolean is unboxed, so busy must hold true or false and not null.
        if (!(Boolean) mutableState.getValue()) {
            mutableState.setValue(true);
            ConfirmAddCoroutine confirmAddCoroutine = new ConfirmAddCoroutine(this.product, this.quantity, this.isLinked, this.title, this.accessory, this.onQuantity, this.connection, this.onDone, this.loading, this.error, this.success, this.pending, mutableState, null);
            CoroutineLauncher.launch(this.scope, null, confirmAddCoroutine, 3);
        }
        return UnitValue.INSTANCE;
    }
}
