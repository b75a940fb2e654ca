/*
 * Continuation frame for ProductRpcApi.updateProduct. On resume it saves the result, flags the
 * label's sign bit and re-enters updateProduct on the captured instance with this frame.
 */
package app.shop.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRpcApi this$0;

    public RetryContinuation2(ProductRpcApi productRpcApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = productRpcApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever updateProduct returns, which may be the suspension marker again.
        return this.this$0.updateProduct(null, null, null, null, null, null, 0, this);
    }
}
