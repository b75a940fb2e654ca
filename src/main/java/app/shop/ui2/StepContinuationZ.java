/*
 * A suspension frame for NetworkApi.setShareAll that keeps the repository, the resume result and a
 * label. On resume it calls setShareAll with false and itself as continuation.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuationZ extends ContinuationImpl {
    public final NetworkApi repository;
    public Object result;
    public int label;

    public StepContinuationZ(NetworkApi repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit changes; for example, label 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;

        return this.repository.setShareAll(null, false, this);
    }
}
