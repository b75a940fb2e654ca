/*
 * Runs a one-step coroutine body that sets a MutableState to null. invoke builds a fresh instance
 * through create, sharing the same state, and runs its invokeSuspend at once with Unit, so the
 * reset happens before invoke returns.
 */
package app.shop.ui2;

import app.branches.ui.ResultUtils;
import androidx.compose.runtime.MutableState;
import app.coroutine.impl.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;

public final class ResetValueContinuation extends SuspendLambda implements SuspendCallback {
    public final MutableState state;

    public ResetValueContinuation(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        UnitValue unit = UnitValue.INSTANCE;
        ((app.shop.ui2.ResetValueContinuation) this.create((Continuation) continuation, coroutineScope)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return (Continuation) (new ResetValueContinuation(this.state, continuation));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked first, so if throwOnFailure throws, the state keeps its
        // old value.
        ResultUtils.throwOnFailure(result);
        state.setValue(null);
        return UnitValue.INSTANCE;
    }
}
