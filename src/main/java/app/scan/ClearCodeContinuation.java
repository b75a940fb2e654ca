/*
 * Holds a suspended ScanRepository.findDevice call. Resuming stores the incoming value, sets the
 * label's top bit and calls findDevice again on the same repository.
 */
package app.scan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearCodeContinuation extends ContinuationImpl {
    public final ScanRepository repository;
    public Object result;
    /**
     * This is the resume point, and invokeSuspend sets its top bit on each resumption.
     */
    public int label;

    public ClearCodeContinuation(final ScanRepository repository, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return repository.findDevice(null, this);
    }
}
