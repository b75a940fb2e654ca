/*
 * Resumes ServiceJobsKt.fetchServiceJobs. o saves the resume value, sets the top bit of label with
 * Integer.MIN_VALUE, and calls that method again with two nulls and itself.
 */
package app.repair;

import app.ui.ServiceJobsKt;

// Continuation state of ServiceJobsKt.fetchServiceJobs.
public final class SyncContinuation extends e6.c_2 {
    public int label;
    public Object result;

    public SyncContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ServiceJobsKt.fetchServiceJobs(null, null, this);
    }
}
