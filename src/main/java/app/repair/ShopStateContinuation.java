/*
 * Resumes ServiceDialogsKt.fetchServiceJob. It stores the resume value in result, sets the top bit
 * of label, and calls that method again with three null arguments and itself.
 */
package app.repair;

import app.ui.ServiceDialogsKt;

// Continuation state of ServiceDialogsKt.fetchServiceJob.
public final class ShopStateContinuation extends e6.c_2 {
    public int label;
    public Object result;
    /**
     * o does not touch stateA or stateB, so they keep whatever was stored in them before resuming.
     */
    public androidx.compose.runtime.MutableState stateA;
    public androidx.compose.runtime.MutableState stateB;

    public ShopStateContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ServiceDialogsKt.fetchServiceJob(null, null, null, this);
    }
}
