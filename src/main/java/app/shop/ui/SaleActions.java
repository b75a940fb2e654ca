/*
 * Callback behind two actions that start background work against a shop. Kind 0, built from a sale
 * row, clears busy and reads the shop out of the IntakeUiState held in intakeState. If there is a
 * shop and saleRef is false, it sets saleRef to true, clears connectionRef and launches a
 * ReturnProductCoroutine with the row, view models, callbacks and states. Kind 1 launches a
 * NetworkRefreshTask on every call, with no guard. The two constructors store different types in
 * the same fields, so what each field means depends on the kind.
 */
package app.shop.ui;

import tasks.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.lazy.UnitValue;
import app.shop.IntakeUiState;
import app.shop.ui2.NetworkRefreshTask;
import callbacks.Callback;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.accessories.ProductSaleRow;
import pro.elde.app.features.accessories.ProductsViewModel;

public final class SaleActions implements Callback {
    public final int kind;
    /**
     * These names fit kind 0; kind 1 fills them by position from its own constructor arguments.
     */
    public final MutableState busy, intakeState, saleRef, connectionRef;
    // holds an IntStateHolder when created for a sale row
    public final MutableState update;
    public final CoroutineScope scope;
    public final String title;
    public final Callback callback;
    public final ShopViewModel connection;
    /**
     * Untyped so that both kinds can share them: kind 0 keeps the second Callback, the sale row
     * and the products view model here, and kind 1 keeps a MutableState, the Shop and a second
     * String.
     */
    public final Object callback2, payload, extra;

    /**
     * Kind 0 form; the coroutine later receives callback and then callback2, in the same order
     * they are given here.
     */
    public SaleActions(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableIntState mutableIntState, CoroutineScope coroutineScope, String str, Callback callback, Callback callback2, ShopViewModel shopViewModel, ProductSaleRow product, ProductsViewModel accessoryVm) {
        this.kind = 0;
        this.busy = mutableState;
        this.intakeState = mutableState2;
        this.saleRef = mutableState3;
        this.connectionRef = mutableState4;
        this.update = mutableIntState;
        this.scope = coroutineScope;
        this.title = str;
        this.callback = callback;
        this.connection = shopViewModel;
        this.callback2 = callback2;
        this.payload = product;
        this.extra = accessoryVm;
    }

    public SaleActions(CoroutineScope coroutineScope, Callback callback, MutableState mutableState, MutableState mutableState2, Shop shop, MutableState mutableState3, String str, String str2, ShopViewModel shopViewModel, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.callback = callback;
        this.busy = mutableState;
        this.intakeState = mutableState2;
        this.payload = shop;
        this.saleRef = mutableState3;
        this.title = str;
        this.extra = str2;
        this.connection = shopViewModel;
        this.connectionRef = mutableState4;
        this.callback2 = mutableState5;
        this.update = mutableState6;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProductSaleRow saleRow = (ProductSaleRow) this.payload;
                ProductsViewModel accessoryVm = (ProductsViewModel) this.extra;
                Callback callback = (Callback) this.callback2;
                MutableIntState update = (MutableIntState) this.update;
                Boolean bool = Boolean.FALSE;
                // busy goes to false on every kind 0 call, even when the launch below is skipped.
                this.busy.setValue(bool);
                Shop shop = ((IntakeUiState) this.intakeState.getValue()).shop;
                // saleRef guards against re-entry: two quick calls set it to true and launch on
                // the first, while the second sees true and only clears busy. Nothing here sets it
                // back to false; the coroutine receives it as its last argument.
                if (shop != null && !((Boolean) this.saleRef.getValue()).booleanValue()) {
                    this.saleRef.setValue(true);
                    // Clearing connectionRef first means no value from an earlier run is left in
                    // it when the coroutine starts.
                    this.connectionRef.setValue(null);
                    CoroutineScope coroutineScope = this.scope;
                    String str = this.title;
                    Callback callback2 = this.callback;
                    ShopViewModel connection = this.connection;
                    MutableState mutableState = this.saleRef;
                    MutableState launch = this.connectionRef;
                    // The locals differ from the fields they copy: launch is connectionRef and
                    // mutableState is saleRef.
                    ReturnProductCoroutine coroutine = new ReturnProductCoroutine(saleRow, str, accessoryVm, shop, connection, callback2, callback, update, launch, mutableState, null);
                    CoroutineLauncher.launch(coroutineScope, null, coroutine, 3);
                }
                return UnitValue.INSTANCE;
            default:
                Shop initialShopId = (Shop) this.payload;
                String activePrimary = (String) this.extra;
                MutableState inFlight = (MutableState) this.callback2;
                MutableState popPendingRequest2 = this.update;
                // Kind 1 hands the task all six states, then null, the title, the second String,
                // the callback, the connection and the shop.
                NetworkRefreshTask coroutine2 = new NetworkRefreshTask(this.busy, this.intakeState, this.saleRef, this.connectionRef, inFlight, popPendingRequest2, null, this.title, activePrimary, this.callback, this.connection, initialShopId);
                CoroutineLauncher.launch(this.scope, null, coroutine2, 3);
                return UnitValue.INSTANCE;
        }
    }
}
