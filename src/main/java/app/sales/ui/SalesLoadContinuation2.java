/*
 * Continuation that lets DeviceStatusUpdater.fetchDevice suspend and resume. When resumed, it
 * re-enters the method with itself and a null first argument.
 */
package app.sales.ui;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SalesLoadContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;

    public SalesLoadContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit marks this call as a resumption.
        label |= Integer.MIN_VALUE;
        return DeviceStatusUpdater.fetchDevice(null, this);
    }
}
