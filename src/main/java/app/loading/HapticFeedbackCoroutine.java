/*
 * A one-shot coroutine that checks the IntakeUiState held in the captured state and performs
 * haptic feedback on the captured view if a message is present. invoke builds a fresh copy through
 * create, carrying the same view and state with the new completion. It runs invokeSuspend on that
 * copy once with UnitValue and returns UnitValue. The shown body has no suspension point, so the
 * whole check finishes inside that single call.
 */
package app.loading;

import android.os.Build;

import android.view.View;

import app.branches.ui.ResultUtils;

import app.callbacks.SuspendCallback;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lazy.UnitValue;

import app.shop.IntakeUiState;

// Performs haptic feedback on the view when the state holds a message.
public final class HapticFeedbackCoroutine extends SuspendLambda implements SuspendCallback {
    public final View view;
    public final MutableState state;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The work runs on the copy returned by create, not on this receiver; invokeSuspend's
        // return value is ignored and UnitValue is returned instead.
        HapticFeedbackCoroutine coroutine = (HapticFeedbackCoroutine)this.create((Continuation)continuation, (CoroutineScope)coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object coroutineScope) {
        HapticFeedbackCoroutine coroutine = new HapticFeedbackCoroutine(view, state, completion);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The result goes through ResultUtils.throwOnFailure first; the state is read only if that
        // call returns normally.
        ResultUtils.throwOnFailure(result);
        // Only a non-null message triggers feedback; a null message leaves the view untouched. The
        // cast requires the state to hold an IntakeUiState.
        if (((IntakeUiState)state.getValue()).message != null) {
            // 16 (CONFIRM) from API 30 on, else 6 (CONTEXT_CLICK)
            int feedbackConstant;
            if (Build.VERSION.SDK_INT >= 30) {
                feedbackConstant = 16;
            } else {
                feedbackConstant = 6;
            }
            view.performHapticFeedback(feedbackConstant);
        }
        return UnitValue.INSTANCE;
    }

    public HapticFeedbackCoroutine(View view, MutableState state, Continuation completion) {
        super(2, completion);
        this.view = view;
        this.state = state;
    }
}
