/*
 * Coroutine body that starts a list reload for a shop. invoke copies the body through m and runs o
 * on the copy. o builds a ReloadListCoroutine from the captured queue, shop, callback and seven
 * states, then hands a lambda that runs it to I7.A_2.v in the captured CoroutineScope. With a null
 * shop nothing is started. o never suspends or waits for the reload.
 */
package app.shop.ui2;

public final class LoadDealsCoroutine extends e6.j_2 implements n6.n_2 {
    public final NetworkShop $this_ShopErrorList;
    /**
     * Despite its name, this field is the CoroutineScope the reload is handed to, while $scope
     * below is a MutableState.
     */
    public final kotlinx.coroutines.CoroutineScope $isOwner$delegate;
    public final BoundedQueue $initialized$delegate;
    public final n6.a_2 $hasMore$delegate;
    public final androidx.compose.runtime.MutableState $busy$delegate;
    public final androidx.compose.runtime.MutableState $loading$delegate;
    public final androidx.compose.runtime.MutableState $deals$delegate;
    public final androidx.compose.runtime.MutableState $error$delegate;
    public final androidx.compose.runtime.MutableState $items$delegate;
    public final androidx.compose.runtime.MutableState $refreshing$delegate;
    public final androidx.compose.runtime.MutableState $scope;

    /**
     * All seven trailing states share one type, so a swapped argument still compiles and routes
     * data into the wrong state.
     */
    public LoadDealsCoroutine(NetworkShop networkShop, kotlinx.coroutines.CoroutineScope coroutineScope, BoundedQueue boundedQueue, n6.a_2 callback, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6, androidx.compose.runtime.MutableState mutableState7, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_ShopErrorList = networkShop;
        this.$isOwner$delegate = coroutineScope;
        this.$initialized$delegate = boundedQueue;
        this.$hasMore$delegate = callback;
        this.$busy$delegate = mutableState;
        this.$loading$delegate = mutableState2;
        this.$deals$delegate = mutableState3;
        this.$error$delegate = mutableState4;
        this.$items$delegate = mutableState5;
        this.$refreshing$delegate = mutableState6;
        this.$scope = mutableState7;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) object;
        LoadDealsCoroutine coroutine = (LoadDealsCoroutine) m((kotlin.coroutines.Continuation) object2, coroutineScope);
        Y5.A_2 unit = Y5.A_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation, Object obj) {
        // Fields must be passed in constructor order, which differs from the order
        // ReloadListCoroutine takes them.
        return new LoadDealsCoroutine(this.$this_ShopErrorList, this.$isOwner$delegate, this.$initialized$delegate, this.$hasMore$delegate, this.$busy$delegate, this.$loading$delegate, this.$deals$delegate, this.$error$delegate, this.$items$delegate, this.$refreshing$delegate, this.$scope, continuation);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Z3.Z2_2.b(obj);
        Y5.A_2 unit = Y5.A_2.a;
        NetworkShop networkShop = this.$this_ShopErrorList;
        if (networkShop != null) {
            // The callback is bound as a method reference to the invoke of $hasMore$delegate.
            // ReloadListCoroutine takes queue, shop, callback, then busy through $scope.
            ReloadListCoroutine reloadListCoroutine = new ReloadListCoroutine(this.$initialized$delegate, networkShop, this.$hasMore$delegate::invoke, this.$busy$delegate, this.$loading$delegate, this.$deals$delegate, this.$error$delegate, this.$items$delegate, this.$refreshing$delegate, this.$scope);
            // The lambda ignores its first argument and forwards only the continuation to the
            // reload's invoke.
            I7.A_2.v(this.$isOwner$delegate, null, (kotlin.jvm.functions.Function2) (s, k) -> reloadListCoroutine.invoke((kotlin.coroutines.Continuation) k), 3);
        }
        return unit;
    }
}
