/*
 * A suspension frame for NetworkApi.getItemPhotos that keeps the repository, the resume result and
 * a label. On resume it calls getItemPhotos again, passing itself as continuation.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuationJ extends ContinuationImpl {
    public final NetworkApi repository;

    public int label;
    public Object result;

    public StepContinuationJ(NetworkApi repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit changes; for example, label 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;

        return this.repository.getItemPhotos(null, null, this);
    }
}
