/*
 * Resets stock, sales and accessory state after sign-out. invoke builds a fresh copy holding the
 * three view models and the user state, then runs the body once with UnitValue. The body acts only
 * when the IntakeUiState in userState reports LoadState.SIGNED_OUT. In that case it replaces the
 * stock UI state, drops the sales query, increments the sales generation counter, rebuilds the
 * sales state from its items and filters, and replaces the accessories UI state. Any other auth
 * state returns UnitValue with nothing changed.
 */
package app.loading;

import app.branches.ui.ResultUtils;

import app.callbacks.SuspendCallback;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lazy.UnitValue;

import app.sales.ui.SalesViewModel;

import app.shop.IntakeUiState;

import app.shop.LoadState;

import app.shop.ShopState;

import app.shop.ui.StockState;

import pro.elde.app.core.StockViewModel;

import pro.elde.app.features.accessories.ProductsViewModel;

import pro.elde.app.features.sales.SalesUiState;

// When the user state is SIGNED_OUT, resets the stock, sales and accessories states.
public final class SignOutCoroutine extends SuspendLambda implements SuspendCallback {
    public final StockViewModel stockStore;
    public final SalesViewModel salesStore;
    public final ProductsViewModel accessoriesStore;
    public final MutableState userState;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SignOutCoroutine coroutine = (SignOutCoroutine)this.create((Continuation)continuation, (CoroutineScope)coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object coroutineScope) {
        SignOutCoroutine coroutine = new SignOutCoroutine(stockStore, salesStore, accessoriesStore, userState, completion);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // Checks for identity with the SIGNED_OUT constant; the cast requires userState to hold an
        // IntakeUiState.
        if (((IntakeUiState)userState.getValue()).authState == LoadState.SIGNED_OUT) {
            // The stock state is replaced with a new ShopState built from null and 31, not edited
            // in place.
            stockStore.uiState.updateState(null, new ShopState(null, 31));
            // query and generation are changed directly on the view model before its state is
            // rebuilt.
            salesStore.query = null;
            SalesViewModel sales = salesStore;
            ++sales.generation;
            // Replace the sales state, keeping only items and filters.
            SalesUiState current;
            // compareAndSet succeeds only if states still holds the instance just read. If another
            // writer replaced it in between, the loop rereads and rebuilds from the newer items
            // and filters, so those are not overwritten.
            do {
                current = (SalesUiState)sales.states.getValue();
            } while (!sales.states.compareAndSet(current, new SalesUiState(current.items, current.filters)));

            accessoriesStore.uiState.updateState(null, new StockState(null, 63));
        }
        return UnitValue.INSTANCE;
    }

    public SignOutCoroutine(StockViewModel stockStore, SalesViewModel salesStore, ProductsViewModel accessoriesStore, MutableState userState, Continuation completion) {
        super(2, completion);
        this.stockStore = stockStore;
        this.salesStore = salesStore;
        this.accessoriesStore = accessoriesStore;
        this.userState = userState;
    }
}
