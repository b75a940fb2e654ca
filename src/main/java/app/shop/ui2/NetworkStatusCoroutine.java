/*
 * Sets a Compose state to the verified-only network setting, and does so only while the queue
 * holds no items. invoke builds a fresh copy through m and runs o on it once. o has no suspension
 * point and returns Y5.A_2.a on both paths.
 */
package app.shop.ui2;

import android.content.Context;

import kotlin.ResultKt;
import pro.elde.app.features.network.NetworkSettingsKt;

public final class NetworkStatusCoroutine extends e6.j_2 implements n6.n_2 {
    public final androidx.compose.runtime.MutableState state;
    public final BoundedQueue queue;
    public final Context context;

    public NetworkStatusCoroutine(BoundedQueue boundedQueue, Context context, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.queue = boundedQueue;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((NetworkStatusCoroutine) m((kotlin.coroutines.Continuation) continuationArg, (kotlinx.coroutines.CoroutineScope) scopeArg)).o(Y5.A_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation, Object value) {
        return new NetworkStatusCoroutine(this.queue, this.context, this.state, continuation);
    }

    @Override
    public final Object o(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // A non-empty queue leaves state untouched, and networkSettings is read from the context
        // only on the empty path.
        if (this.queue.items.isEmpty()) {
            this.state.setValue(NetworkSettingsKt.networkSettings(this.context).getVerifiedOnly());
        }
        return Y5.A_2.a;
    }
}
