/*
 * Coroutine body that loads a CountSession from CountSessionStore for a code and writes the result
 * into a MutableState. invoke creates a fresh copy through create and runs its body straight away.
 */
package app.shop.ui4;

import android.content.Context;

import app.branches.ui.ResultUtils;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import app.lazy.UnitValue;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import functions.SuspendCallback;

import pro.elde.app.features.count.CountSession;

import pro.elde.app.features.count.CountSessionStore;

public final class LoadCountSessionJob extends SuspendLambda implements SuspendCallback {
    public final String code;
    public final Context context;
    public final MutableState sessionState;

    /**
     * The Context and the state are held by reference, and create hands the same three values to
     * each new copy.
     */
    public LoadCountSessionJob(String code, Context context, MutableState mutableState, Continuation $completion) {
        super(2, $completion);
        this.code = code;
        this.context = context;
        this.sessionState = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The value returned by invokeSuspend is dropped, and Unit is returned regardless.
        LoadCountSessionJob loadJob = (LoadCountSessionJob) create((Continuation) completion, coroutineScope);
        UnitValue unitValue = UnitValue.INSTANCE;
        loadJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation create(Continuation $completion, Object value) {
        return new LoadCountSessionJob(code, context, sessionState, $completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // session starts as null, so a null code still writes null into the state and replaces any
        // earlier session. A non-null code stores whatever load returns for it.
        CountSession session = null;
        String code = this.code;
        if (code != null) {
            // invokeSuspend never returns COROUTINE_SUSPENDED, so the store read finishes on the
            // running thread before the state is set.
            session = CountSessionStore.INSTANCE.load(context, code);
        }
        sessionState.setValue(session);
        return UnitValue.INSTANCE;
    }
}
