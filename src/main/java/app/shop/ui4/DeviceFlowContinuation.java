/*
 * Continuation that records the value it is resumed with, marks its state bits and re-enters
 * DeviceDialogsKt.loadBtkResult, passing itself as the continuation argument.
 */
package app.shop.ui4;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import app.ui.DeviceDialogsKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class DeviceFlowContinuation extends ContinuationImpl {
    public Function1 callback;
    public int stateBits;
    public MutableState stateA, stateB;
    public Object result;

    public DeviceFlowContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so stateBits
        // 1 becomes 0x80000001.
        this.stateBits |= Integer.MIN_VALUE;
        return DeviceDialogsKt.loadBtkResult(null, null,  null,
                null,  null, this);
    }
}
