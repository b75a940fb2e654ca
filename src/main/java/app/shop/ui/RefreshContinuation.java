/*
 * Continuation that records its resume value and calls ProductRpcApi.listProductMoves again, with
 * null first and itself as the continuation.
 */
package app.shop.ui;

import async.StepContinuation;

public final class RefreshContinuation extends StepContinuation {
    public final ProductRpcApi api;
    public Object result;
    public int state;

    public RefreshContinuation(ProductRpcApi productApi, StepContinuation completion) {
        super(completion);
        this.api = productApi;
    }

    @Override
    public final Object resumeStep(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets the sign bit and leaves the other 31 bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.api.listProductMoves(null, this);
    }
}
