/*
 * Continuation that lets SalesRepository.fetchSalesPage suspend and resume. It keeps a state
 * label, the last result and the repository the call runs on.
 */
package app.sales.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SalesBatchContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final SalesRepository loader;

    public SalesBatchContinuation(SalesRepository loader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit marks this call as a resumption.
        state |= Integer.MIN_VALUE;
        // Re-enters fetchSalesPage with this object as the continuation, passing nulls and zeros
        // for the other arguments.
        return SalesRepository.fetchSalesPage(loader, null, null, 0, 0, this);
    }
}
