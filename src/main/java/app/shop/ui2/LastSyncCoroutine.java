/*
 * Runs one refresh step inside a coroutine scope. It always counts the refresh, also counts it as
 * stale when the last recorded sync is older than a minute, and then hands a new
 * ShopRefreshCoroutine for the same ShopViewModel to I7.A_2.v with that scope. invoke builds a
 * fresh copy through m, which stores the scope, and runs o on it at once, so the shared state
 * objects are updated on every invocation.
 */
package app.shop.ui2;

import app.branches.ui.ResultUtils;
import app.branches.ui.ShopScreens;
import pro.elde.app.core.ShopViewModel;

public final class LastSyncCoroutine extends e6.j_2 implements n6.n_2 {
    /**
     * Set only by m; o reads it as the scope for the refresh.
     */
    public Object scope;
    public final androidx.compose.runtime.MutableState lastSync;
    public final androidx.compose.runtime.MutableIntState staleRefreshes;
    public final androidx.compose.runtime.MutableIntState refreshes;
    public final ShopViewModel core;

    public LastSyncCoroutine(androidx.compose.runtime.MutableState lastSync, androidx.compose.runtime.MutableIntState staleRefreshes, androidx.compose.runtime.MutableIntState refreshes, ShopViewModel core, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.lastSync = lastSync;
        this.staleRefreshes = staleRefreshes;
        this.refreshes = refreshes;
        this.core = core;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LastSyncCoroutine coroutine = (LastSyncCoroutine) m((kotlin.coroutines.Continuation) p2, (kotlinx.coroutines.CoroutineScope) p1);
        Y5.A_2 unitValue = Y5.A_2.a;
        coroutine.o(unitValue);
        return unitValue;
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation, Object value) {
        LastSyncCoroutine coroutine = new LastSyncCoroutine(this.lastSync, this.staleRefreshes, this.refreshes, this.core, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object o(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // The last sync is more than a minute old
        if (System.currentTimeMillis() - ((Number) this.lastSync.getValue()).longValue() > 60000) {
            // The test is strict and measured in milliseconds. A lastSync 61000 ms ago adds one
            // here and one exactly 60000 ms ago does not; both cases still add one to refreshes
            // below.
            this.staleRefreshes.setIntValue(this.staleRefreshes.getIntValue() + 1);
        }
        androidx.compose.runtime.MutableIntState refreshCount = this.refreshes;
        refreshCount.setIntValue(refreshCount.getIntValue() + 1);
        // The counters are bumped before this call, so they already include this refresh when the
        // refresh work is handed on.
        I7.A_2.v(coroutineScope, null, new ShopRefreshCoroutine(this.core, (kotlin.coroutines.Continuation) null), 3);
        return Y5.A_2.a;
    }
}
