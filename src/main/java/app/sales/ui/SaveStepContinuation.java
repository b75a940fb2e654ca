/*
 * Holds the suspension state for the static SalesRepository.fetchProductSalesPage. invokeSuspend
 * stores the resumed value, flags label and re-enters that method with the captured repository,
 * null, null, 0, 0 and this object.
 */
package app.sales.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SalesRepository repository;

    public SaveStepContinuation(SalesRepository salesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = salesRepository;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return SalesRepository.fetchProductSalesPage(this.repository, null, null, 0, 0, this);
    }
}
