/*
 * A suspension frame for NetworkApi.searchShops that keeps the repository, the resume result and a
 * label. On resume it calls searchShops on the same repository with itself as continuation.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuationA extends ContinuationImpl {
    public final NetworkApi repository;
    public int label;
    public Object result;

    public StepContinuationA(NetworkApi repository, ContinuationImpl continuationImpl) {
        super(continuationImpl );
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit changes; for example, label 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;

        return this.repository.searchShops(null, null, this);
    }
}
