/*
 * Continuation frame for ProductRpcApi.sellProduct. On resume it saves the result, flags the
 * label's sign bit and re-enters sellProduct on the captured instance with this frame.
 */
package app.shop.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRpcApi this$0;

    public StepContinuation(ProductRpcApi productRpcApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = productRpcApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever sellProduct returns, which may be the suspension marker again.
        return this.this$0.sellProduct(null, 0, 0.0, null, null, null, null, this);
    }
}
