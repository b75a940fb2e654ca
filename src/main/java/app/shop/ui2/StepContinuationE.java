/*
 * A suspension frame for NetworkApi.confirmStock that keeps the repository, the resume result and
 * a label. On resume it calls confirmStock again with itself as the last argument.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuationE extends ContinuationImpl {
    public final NetworkApi repository ;
    public int label;
    public Object result;

    public StepContinuationE(NetworkApi repository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit changes; for example, label 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;

        return this.repository.confirmStock(null, null, null, this);
    }
}
