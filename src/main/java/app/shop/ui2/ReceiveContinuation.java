/*
 * Holds the suspended state of a call to NetworkApi.respondToSale; when resumed it stores the
 * incoming value and calls respondToSale again, passing itself as the last argument.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiveContinuation extends ContinuationImpl {
    public final NetworkApi api;
    /**
     * OR with Integer.MIN_VALUE sets only the sign bit, so a state of 1 becomes 0x80000001.
     */
    public int label;

    public Object result;

    public ReceiveContinuation(NetworkApi api, ContinuationImpl continuation) {
        super(continuation);
        this.label = 0;
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this frame as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.api.respondToSale(null, false, null, null, null, false, null, this);
    }
}
