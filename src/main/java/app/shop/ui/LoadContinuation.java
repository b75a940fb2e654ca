/*
 * Continuation that saves the value it is resumed with and calls ProductRpcApi.findProductsById
 * again, passing itself as the continuation.
 */
package app.shop.ui;

import async.StepContinuation;

public final class LoadContinuation extends StepContinuation {
    public final ProductRpcApi api;
    public Object result;
    public int state;

    public LoadContinuation(ProductRpcApi productApi, StepContinuation completion) {
        super(completion);
        this.api = productApi;
    }

    @Override
    public final Object resumeStep(Object result) {
        this.result = result;
        // Sets only the sign bit, so the low 31 bits of state are kept.
        this.state |= Integer.MIN_VALUE;
        return this.api.findProductsById(null, this);
    }
}
