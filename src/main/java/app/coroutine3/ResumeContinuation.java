package app.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import compose.lazy.LazyFunction;

// Continuation passed to owner.invoke(Object, ContinuationImpl). invokeSuspend
// stores the result, sets the sign bit of `label` and calls the owner again
// with this continuation.
public final class ResumeContinuation extends ContinuationImpl {
    public final LazyFunction owner;
    public int label;
    public Object result;

    public ResumeContinuation(LazyFunction owner, ContinuationImpl child) {
        super(child);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Setting the sign bit marks this continuation as resumed, so owner.invoke can tell a
        // resume from a first call made with a new continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
