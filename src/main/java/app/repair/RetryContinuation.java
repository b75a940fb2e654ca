/*
 * Resumes ServiceScreens.fetchDeviceById by storing the resume value and calling that method again
 * with itself as the continuation.
 */
package app.repair;

import app.ui.ServiceScreens;

// Continuation state of ServiceScreens.fetchDeviceById.
public final class RetryContinuation extends e6.c_2 {
    public int label;
    public Object result;

    public RetryContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, so a label of 1 becomes -2147483647
        // and the lower bits stay intact.
        this.label |= Integer.MIN_VALUE;
        return ServiceScreens.fetchDeviceById(null, this);
    }
}
