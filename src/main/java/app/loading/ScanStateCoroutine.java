/*
 * Moves a section state to LabelSection.SCAN once a scanned code is available. It reads the
 * read-only scanCode state and writes the separate scanFlow state. invoke builds a copy holding
 * both through create and runs its body once with UnitValue.
 */
package app.loading;

import app.branches.ui.ResultUtils;

import app.callbacks.SuspendCallback;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.lazy.UnitValue;

// Switches scanFlow to LabelSection.SCAN when scanCode holds a value.
public final class ScanStateCoroutine extends SuspendLambda implements SuspendCallback {
    /**
     * Expected to hold a String or null; the cast in invokeSuspend fails for any other type.
     */
    public final State scanCode;
    public final MutableState scanFlow;

    public ScanStateCoroutine(State scanCode, MutableState scanFlow, Continuation completion) {
        super(2, completion);
        this.scanCode = scanCode;
        this.scanFlow = scanFlow;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ScanStateCoroutine coroutine = (ScanStateCoroutine)this.create((Continuation)continuation, (CoroutineScope)coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object coroutineScope) {
        ScanStateCoroutine coroutine = new ScanStateCoroutine(scanCode, scanFlow, completion);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // A null code leaves scanFlow unchanged; any non-null string switches it to SCAN.
        if ((String)scanCode.getValue() != null) {
            scanFlow.setValue(LabelSection.SCAN);
        }
        return UnitValue.INSTANCE;
    }
}
