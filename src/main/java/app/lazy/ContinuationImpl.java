/*
 * A Continuation that reports the empty coroutine context. When resumed, it stores the outcome in
 * result and clears delegate, without calling anything further.
 */
package app.lazy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.coroutine2.EmptyContext;
import kotlinx.coroutines.CoroutineScope;

public final class ContinuationImpl implements Continuation {

    public Continuation delegate;

    public Object result;

    public CoroutineScope context;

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
