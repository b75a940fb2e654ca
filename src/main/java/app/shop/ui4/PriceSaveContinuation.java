/*
 * Continuation frame for the suspending submitBulkReprice call. It carries three MutableState
 * references, the last resumed result and a flags word across suspension, and on resumption it
 * calls submitBulkReprice again with itself as the continuation.
 */
package app.shop.ui4;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import app.ui.BulkRepriceUtils;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PriceSaveContinuation extends ContinuationImpl {
    public MutableState dialogState;
    public MutableState dismissState;
    public MutableState enabledState;
    public Object result;
    public int suspendFlags;

    public PriceSaveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of suspendFlags
        // as they were.
        this.suspendFlags |= Integer.MIN_VALUE;
        return BulkRepriceUtils.submitBulkReprice(null, null, null, null, null, null, null, null, false, this);
    }
}
