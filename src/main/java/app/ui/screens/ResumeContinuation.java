/*
 * Holds the result and resume state for DeviceFormKt.checkTagConflict, and calls that function
 * again when resumed.
 */
package app.ui.screens;

import app.branches.ui.DeviceFormKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the top bit and keeps the low bits, e.g. state 1
        // becomes 0x80000001. checkTagConflict is then called with two null arguments and this
        // object.
        this.state |= Integer.MIN_VALUE;
        return DeviceFormKt.checkTagConflict(null, null, this);
    }
}
