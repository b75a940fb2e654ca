/*
 * Coroutine body that asks the ShopViewModel to consume a pending "stock_counts" code and sets a
 * MutableState to true if that call returns true. invoke runs a fresh copy made by create.
 */
package app.shop.ui4;

import app.branches.ui.ResultUtils;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import app.lazy.UnitValue;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import functions.SuspendCallback;

import pro.elde.app.core.ShopViewModel;

public final class StockCountsLoader extends SuspendLambda implements SuspendCallback {
    public final ShopViewModel core;
    public final MutableState hasStockCounts;

    public StockCountsLoader(ShopViewModel core, MutableState mutableState, Continuation $completion) {
        super(2, $completion);
        this.core = core;
        this.hasStockCounts = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // create copies the view model and state references into a new instance. The result of
        // invokeSuspend is ignored and Unit is returned.
        StockCountsLoader loader = (StockCountsLoader) create((Continuation) completion, coroutineScope);
        UnitValue unitValue = UnitValue.INSTANCE;
        loader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation create(Continuation $completion, Object value) {
        return new StockCountsLoader(core, hasStockCounts, $completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);

        // A one-element array holding the code is handed to consumePendingCode, and its boolean
        // result decides whether the state is written.
        String[] codes = { "stock_counts" };
        // On false the state is left untouched rather than set to false, so an earlier true
        // survives later runs.
        if (core.consumePendingCode(codes)) {
            hasStockCounts.setValue(true);
        }

        return UnitValue.INSTANCE;
    }
}
