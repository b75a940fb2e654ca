/*
 * Holds a suspended ScanRepository.findDeviceModel call. Resuming saves the incoming value, sets
 * the label's top bit and calls findDeviceModel again on the stored repository, passing null
 * arguments and this object.
 */
package app.scan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDeviceContinuation extends ContinuationImpl {
    public final ScanRepository repository;
    public Object result;
    public int label;

    public LoadDeviceContinuation(final ScanRepository repository, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return repository.findDeviceModel(null, null, this);
    }
}
