/*
 * Holds a suspended ScanRepository.assignQr call. Resuming records the result, sets the label's
 * top bit and calls assignQr again on the stored repository.
 */
package app.scan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckDeviceContinuation extends ContinuationImpl {
    public final ScanRepository repository;
    public Object result;
    public int label;

    public CheckDeviceContinuation(final ScanRepository repository, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders, because the resumed assignQr reads its
        // progress from this object.
        return repository.assignQr(null, null, null, false, false, this);
    }
}
