/*
 * Checks the last requested action. When it names one of four known screens or passes the
 * network_sale test, it consumes the action as a pending code and hands a loadNetworkItem job to
 * I7.A_2.v on the stored scope. invoke creates a fresh copy through m and runs o at once. The copy
 * shares every MutableState, the listener and the scope with the original, so loaded results land
 * in the same states the caller holds.
 */
package app.shop.ui2;

import app.branches.ui.ResultUtils;
import pro.elde.app.core.ShopViewModel;

public final class NetworkDispatchCoroutine extends e6.j_2 implements n6.n_2 {
    public final ShopViewModel core;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState lastAction;
    public final boolean confirmed;
    public final BoundedQueue listener;
    /**
     * state1 to state7 are passed to loadNetworkItem in order, and state8 is passed as its result
     * state.
     */
    public final androidx.compose.runtime.MutableState state1, state2, state3, state4, state5, state6, state7, state8;

    public NetworkDispatchCoroutine(ShopViewModel core, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState lastAction,
            boolean confirmed, BoundedQueue listener,
            androidx.compose.runtime.MutableState state1, androidx.compose.runtime.MutableState state2, androidx.compose.runtime.MutableState state3, androidx.compose.runtime.MutableState state4,
            androidx.compose.runtime.MutableState state5, androidx.compose.runtime.MutableState state6, androidx.compose.runtime.MutableState state7, androidx.compose.runtime.MutableState state8,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.core = core;
        this.scope = scope;
        this.lastAction = lastAction;
        this.confirmed = confirmed;
        this.listener = listener;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        NetworkDispatchCoroutine dispatcher =
                (NetworkDispatchCoroutine) m((kotlin.coroutines.Continuation) p2, (kotlinx.coroutines.CoroutineScope) p1);
        Y5.A_2 unitValue = Y5.A_2.a;
        dispatcher.o(unitValue);
        return unitValue;
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation, Object value) {
        // The value argument is not kept; the copy uses the scope captured at construction rather
        // than the one invoke receives.
        return new NetworkDispatchCoroutine(core, scope, lastAction, confirmed, listener,
                state1, state2, state3, state4, state5, state6, state7, state8, continuation);
    }

    @Override
    public final Object o(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(result);
        String action = (String) lastAction.getValue();
        Y5.A_2 unitValue = Y5.A_2.a;
        // Only the known screens and network sales are dispatched
        if (action != null && (Z5.l_2.H(new String[]{"guarantors", "deals", "network_confirm", "network_admin"}).contains(action)
                || E7.w_2.r(action, "network_sale:", false))) {
            // For example, an action of deals matches the list and runs both steps, while a null
            // action, or one outside the list that fails E7.w_2.r, neither consumes nor loads.
            // consumePendingCode runs on the same action string before the load is handed on.
            core.consumePendingCode(action);
            androidx.compose.runtime.MutableState resultState = state8;
            I7.A_2.v(scope, null,
                    (kotlin.jvm.functions.Function2) (s, k) -> LoadNetworkItemCoroutineKt.loadNetworkItem(action, confirmed, listener,
                            state1, state2, state3, state4, state5, state6, state7,
                            resultState, (kotlin.coroutines.Continuation) k), 3);
        }
        return unitValue;
    }
}
