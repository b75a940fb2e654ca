/*
 * Runs SelectionHandler.clear on the captured handler as a coroutine body. invoke creates a copy
 * bound to the same handler and the given completion. It then calls invokeSuspend on that copy
 * once with UnitValue, so the clear happens inside that call, and UnitValue is returned.
 */
package app.loading;

import app.branches.ui.ResultUtils;

import app.callbacks.SuspendCallback;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lazy.UnitValue;

import app.selection.SelectionHandler;

// Coroutine that calls SelectionHandler.clear on the given handler.
public final class ReleaseCoroutine extends SuspendLambda implements SuspendCallback {
    public final SelectionHandler selectionHandler;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ReleaseCoroutine coroutine = (ReleaseCoroutine)this.create((Continuation)continuation, (CoroutineScope)coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object coroutineScope) {
        ReleaseCoroutine coroutine = new ReleaseCoroutine(selectionHandler, completion);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // clear runs only if ResultUtils.throwOnFailure returns normally for the passed result.
        ResultUtils.throwOnFailure(result);
        SelectionHandler.clear(selectionHandler);
        return UnitValue.INSTANCE;
    }

    public ReleaseCoroutine(SelectionHandler handler, Continuation completion) {
        super(2, completion);
        this.selectionHandler = handler;
    }
}
