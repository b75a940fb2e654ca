/*
 * Holds the suspended state of a call to NetworkApi.fetchCandidates; when resumed it stores the
 * incoming value and calls fetchCandidates again with itself as the continuation.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public final NetworkApi api;
    /**
     * OR with Integer.MIN_VALUE sets only the sign bit, so a state of 2 becomes 0x80000002.
     */
    public int label;

    public Object result;

    public DeleteContinuation(NetworkApi api, ContinuationImpl continuation) {
        super(continuation);
        this.label = 0;
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this frame as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.api.fetchCandidates(null, null, this);
    }
}
