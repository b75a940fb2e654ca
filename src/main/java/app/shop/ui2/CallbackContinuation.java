/*
 * Holds the suspended state of a call to NetworkApi.markMailboxSeen; when resumed it stores the
 * incoming value and calls markMailboxSeen again, passing itself as the continuation.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallbackContinuation extends ContinuationImpl {
    /**
     * OR with Integer.MIN_VALUE sets only the sign bit, so a state of 1 becomes 0x80000001.
     */
    public int label = 0;

    public final NetworkApi api;

    public Object result;

    public CallbackContinuation(NetworkApi api, ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this frame as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.api.markMailboxSeen(null, this);
    }
}
