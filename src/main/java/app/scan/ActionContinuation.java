/*
 * Holds a suspended ScanResultUiKt.resolveCode call. Its fields keep that call's values across a
 * suspension, and resuming hands control straight back to resolveCode.
 */
package app.scan;

import androidx.compose.runtime.MutableState;
import app.ui.ScanResultUiKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuation extends ContinuationImpl {
    public Object arg1;
    public Object arg2;
    public MutableState state;
    public String text;
    public ScannedCode info;
    public Object result;
    public int label;

    public ActionContinuation(final app.coroutine2.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Every argument is null except this object, so the resumed resolveCode has to take its
        // saved values and resume point from this object's fields.
        return ScanResultUiKt.resolveCode(null, null, null, null, null, this);
    }
}
