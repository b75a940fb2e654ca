/*
 * Resume point for repository.getPopularModels: on resume it keeps the delivered result, sets the
 * high bit of label, and calls getPopularModels again with a null argument and this continuation.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteSuspendContinuation extends ContinuationImpl
{
    public final NetworkApi repository;
    public int label;
    public Object result;

    public DeleteSuspendContinuation(NetworkApi repository, ContinuationImpl completion)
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
        return this.repository.getPopularModels(null, this);
    }
}
