/*
 * Continuation that keeps its resume value and calls ProductRpcApi.restockProduct again, with null
 * and 0 ahead of itself.
 */
package app.shop.ui;

import async.StepContinuation;

public final class SaveContinuation extends StepContinuation {
    public final ProductRpcApi api;
    public Object result;
    public int state;

    public SaveContinuation(ProductRpcApi productApi, StepContinuation completion) {
        super(completion);
        this.api = productApi;
    }

    @Override
    public final Object resumeStep(Object result) {
        this.result = result;
        // Setting the sign bit makes state negative but keeps its low bits; 1 becomes
        // Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.api.restockProduct(null, 0, null, null, null, this);
    }
}
