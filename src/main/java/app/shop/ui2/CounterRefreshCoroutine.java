/*
 * Coroutine body that bumps a shared refresh counter when the stored last-refresh time is more
 * than 30 seconds old. invoke builds a fresh copy through m with the given continuation and runs o
 * on it at once. o never suspends and returns after a single check.
 */
package app.shop.ui2;

import app.branches.ui.ShopScreens;

public final class CounterRefreshCoroutine extends e6.j_2 implements n6.n_2 {
    public final androidx.compose.runtime.MutableState $lastRefresh$delegate;
    public final androidx.compose.runtime.MutableIntState $refreshCounter$delegate;

    public CounterRefreshCoroutine(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableIntState mutableIntState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$lastRefresh$delegate = mutableState;
        this.$refreshCounter$delegate = mutableIntState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) object;
        CounterRefreshCoroutine coroutine = (CounterRefreshCoroutine) m((kotlin.coroutines.Continuation) object2, coroutineScope);
        Y5.A_2 unit = Y5.A_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation, Object obj) {
        // The copy shares the same two state objects, so an increment made by any copy lands in
        // the same counter.
        return new CounterRefreshCoroutine(this.$lastRefresh$delegate, this.$refreshCounter$delegate, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Z3.Z2_2.b(obj);
        androidx.compose.runtime.State last = this.$lastRefresh$delegate;
        // Bump the counter once the last refresh is older than 30 seconds.
        if (((Number) last.getValue()).longValue() > 0L && System.currentTimeMillis() - ((Number) last.getValue()).longValue() > 30000L) {
            androidx.compose.runtime.MutableIntState mutableIntState = this.$refreshCounter$delegate;
            mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
        }
        return Y5.A_2.a;
    }
}
