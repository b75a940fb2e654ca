package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspended getModels call; the state machine resumes through label and result.
 */
public final class ItemSuspendContinuation extends ContinuationImpl
{
    public final NetworkApi repository;
    public int label;
    public Object result;

    public ItemSuspendContinuation(NetworkApi repository, ContinuationImpl completion)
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
        // The null and 0 arguments are ignored on resume, because the saved state comes from this
        // continuation.
        return this.repository.getModels(null, null, 0, null, this);
    }
}
