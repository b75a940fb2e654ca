/*
 * Continuation that records its resume value and calls ProductRpcApi.listProductSales again, with
 * null, null and 0L ahead of itself.
 */
package app.shop.ui;

import async.StepContinuation;

public final class UpdateContinuation extends StepContinuation {
    public final ProductRpcApi api;
    public Object result;
    public int state;

    public UpdateContinuation(ProductRpcApi productApi, StepContinuation completion) {
        super(completion);
        this.api = productApi;
    }

    @Override
    public final Object resumeStep(Object result) {
        this.result = result;
        // Sets the sign bit alone; a state of 3 becomes Integer.MIN_VALUE + 3.
        this.state |= Integer.MIN_VALUE;
        return this.api.listProductSales(null, null, 0L, this);
    }
}
