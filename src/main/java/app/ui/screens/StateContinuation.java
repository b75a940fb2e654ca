/*
 * Carries the result, the resume state and two MutableState references for
 * DeviceFormKt.refreshTagInfo, and calls that function again when resumed.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import app.branches.ui.DeviceFormKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public MutableState flagA;
    public MutableState flagB;
    public Object result;
    public int state;

    public StateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the low bits, e.g. state 2 becomes 0x80000002.
        // refreshTagInfo is then called with null for all three arguments and this object.
        this.state |= Integer.MIN_VALUE;
        return DeviceFormKt.refreshTagInfo(null, null, null, this);
    }
}
