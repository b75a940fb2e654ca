/*
 * A suspension frame for NetworkApi.getStaleDevices that keeps the repository, the resume result
 * and a label. On resume it calls getStaleDevices again with itself as continuation.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuationB extends ContinuationImpl {
    public final NetworkApi repository;
    public Object result;
    public int label;

    public StepContinuationB(NetworkApi repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit changes; for example, label 3 becomes -2147483645.
        label |= Integer.MIN_VALUE;
        return this.repository.getStaleDevices(null, this);
    }
}
