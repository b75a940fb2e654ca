/*
 * Resume point for repository.getListings: on resume it stores the delivered result, sets the high
 * bit of label, and calls getListings again on the same repository, with null for every argument
 * except this continuation.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionSuspendContinuation extends ContinuationImpl
{
    public final NetworkApi repository;
    public int label;
    public Object result;

    public ConnectionSuspendContinuation(NetworkApi repository, ContinuationImpl completion)
    {
        super(completion);
        this.repository=repository;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result=result;
        // flag the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.repository.getListings(null, null, null, null, null, this);
    }
}
