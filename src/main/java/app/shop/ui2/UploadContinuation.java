/*
 * Holds the suspended state of GuaranteeScreensKt.loadDeals; on resume it stores the incoming
 * value and calls loadDeals again with itself as the continuation. Unlike the NetworkApi
 * continuations, it keeps no api field.
 */
package app.shop.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UploadContinuation extends ContinuationImpl {
    /**
     * OR with Integer.MIN_VALUE sets only the sign bit, so a state of 1 becomes 0x80000001.
     */
    public int label = 0;

    public MutableState session;

    public Object result;

    public UploadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this frame as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return GuaranteeScreensKt.loadDeals(null, null, this);
    }
}
