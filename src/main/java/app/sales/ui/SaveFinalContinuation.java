/*
 * Holds the suspension state for the static SalesRepository.fetchSalesRangeSummary. invokeSuspend
 * stores the resumed value, flags label and re-enters that method with the captured repository,
 * two nulls and this object as the continuation.
 */
package app.sales.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveFinalContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SalesRepository repository;

    public SaveFinalContinuation(SalesRepository salesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = salesRepository;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return SalesRepository.fetchSalesRangeSummary(this.repository, null, null, this);
    }
}
