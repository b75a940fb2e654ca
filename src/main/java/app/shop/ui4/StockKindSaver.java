/*
 * Coroutine body that copies the boolean held in a MutableState into SharedPreferences under the
 * key "stockKind". invoke makes a fresh copy via create and runs it at once.
 */
package app.shop.ui4;

import android.content.SharedPreferences;

import app.branches.ui.ResultUtils;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import app.lazy.UnitValue;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import functions.SuspendCallback;

public final class StockKindSaver extends SuspendLambda implements SuspendCallback {
    public final MutableState stockKind;
    public final SharedPreferences preferences;

    /**
     * The arguments map directly onto the fields, and create reuses the same preferences and state
     * references for every copy.
     */
    public StockKindSaver(SharedPreferences preferences1, MutableState mutableState, Continuation $completion) {
        super(2, $completion);
        this.preferences = preferences1;
        this.stockKind = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        StockKindSaver saver = (StockKindSaver) create((Continuation) completion, coroutineScope);
        UnitValue unitValue = UnitValue.INSTANCE;
        saver.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation create(Continuation $completion, Object value) {
        return new StockKindSaver(preferences, stockKind, $completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // Unboxing needs the state to hold a non-null Boolean. A null throws NullPointerException,
        // and any other type throws ClassCastException, before anything is written.
        boolean value = (Boolean) stockKind.getValue();
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // The call therefore does not block on storage, and a failed disk write is not reported
        // here.
        preferences.edit()
                .putBoolean("stockKind", value)
                .apply();

        return UnitValue.INSTANCE;
    }
}
