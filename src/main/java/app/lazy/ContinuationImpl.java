package app.lazy;

import app.coroutine2.Continuation;
import app.coroutine2.CoroutineContext;
import app.coroutine2.EmptyContext;
import app.task.TaskScope;

/**
 * Continuation that keeps whatever it is resumed with in result, under an empty context.
 */
public final class ContinuationImpl implements Continuation {

    public Continuation delegate;

    public Object result;

    public TaskScope context;

    public ContinuationImpl() {
    }


    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }


    @Override
    public final void resumeWith(Object outcome) {
        this.delegate = null;
        this.result = outcome;
    }
}
