/*
 * Continuation that keeps its resume value and calls ProductRpcApi.adjustProduct again, with null,
 * 0 and null ahead of itself.
 */
package app.shop.ui;

import async.StepContinuation;

public final class RetryContinuation extends StepContinuation {
    public final ProductRpcApi api;
    public Object result;
    public int state;

    public RetryContinuation(ProductRpcApi productApi, StepContinuation completion) {
        super(completion);
        this.api = productApi;
    }

    @Override
    public final Object resumeStep(Object result) {
        this.result = result;
        // Only the top bit changes; a state of 2 becomes Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return this.api.adjustProduct(null, 0, null, this);
    }
}
