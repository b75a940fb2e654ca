/*
 * Holds the suspended state of a call to NetworkApi.getMyTaxInfo; when resumed it stores the
 * incoming value and calls getMyTaxInfo again with itself as the continuation.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
    public final NetworkApi api;
    /**
     * OR with Integer.MIN_VALUE sets only the sign bit, so a state of 1 becomes 0x80000001.
     */
    public int label;

    public Object result;

    public QueryContinuation(NetworkApi api, ContinuationImpl continuation) {
        super(continuation);
        this.label = 0;
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this frame as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.api.getMyTaxInfo(null, this);
    }
}
