/*
 * Holds a suspended ScanRepository.findTagCode call. Resuming stores the incoming value, sets the
 * label's top bit and calls findTagCode again on the stored repository with this object.
 */
package app.scan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveCodeContinuation extends ContinuationImpl {
    public final ScanRepository repository;
    public Object result;
    public int label;

    public SaveCodeContinuation(final ScanRepository repository, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return repository.findTagCode(null, this);
    }
}
