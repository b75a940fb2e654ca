/*
 * Continuation that saves its resume value and calls ProductRpcApi.createProduct again, with nulls
 * and two zeros ahead of itself.
 */
package app.shop.ui;

import async.StepContinuation;

public final class SyncContinuation extends StepContinuation {
    public final ProductRpcApi api;
    public Object result;
    public int state;

    public SyncContinuation(ProductRpcApi productApi, StepContinuation completion) {
        super(completion);
        this.api = productApi;
    }

    @Override
    public final Object resumeStep(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE turns on only the sign bit, so the low 31 bits of state stay
        // as they were.
        this.state |= Integer.MIN_VALUE;
        return this.api.createProduct(null, null, null, null, null, null, 0, 0, null, this);
    }
}
