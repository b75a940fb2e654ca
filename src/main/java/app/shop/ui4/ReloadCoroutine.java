/*
 * Runs a one-step coroutine body. It hands the resumption result to ResultUtils.throwOnFailure,
 * pops the NavController back stack once and returns the unit value. invoke builds a fresh copy
 * through create and runs it at once. The body has no suspension point, so all of its work ends
 * within that call.
 */
package app.shop.ui4;

import androidx.navigation.NavController;
import kotlin.coroutines.Continuation;
import app.branches.ui.ResultUtils;
import app.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;
import functions.SuspendCallback;

public final class ReloadCoroutine extends SuspendLambda implements SuspendCallback {
    public final NavController analytics;

    public ReloadCoroutine(NavController analytics, Continuation continuation) {
        super(2, continuation);
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores its second argument and copies only the NavController, so the scope
        // passed here never reaches the body. A scope or continuation of the wrong type throws
        // ClassCastException in these casts. The value that invokeSuspend returns is discarded,
        // and the unit value is returned instead.
        ReloadCoroutine reloadCoroutine = (ReloadCoroutine) create((Continuation) continuation, (CoroutineScope) scope);
        UnitValue unitValue = UnitValue.INSTANCE;
        reloadCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ReloadCoroutine(this.analytics, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // The device is in no list: back to where the route was opened from.
        this.analytics.popBackStack();
        return UnitValue.INSTANCE;
    }
}
