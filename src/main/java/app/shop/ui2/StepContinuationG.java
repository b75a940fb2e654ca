/*
 * A suspension frame for NetworkApi.getDevice that keeps the repository, the resume result and a
 * label. On resume it calls getDevice on the stored repository with itself as continuation.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuationG extends ContinuationImpl {
    public final NetworkApi repository;
    public Object result;
    public int label;

    public StepContinuationG(NetworkApi repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit changes; for example, label 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;

        return this.repository.getDevice(null, null, this);
    }
}
