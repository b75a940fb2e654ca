/*
 * Continuation that lets SalesRepository.groupSalesByProduct suspend and resume. Besides the state
 * label and last result, it carries a collection and an iterator field next to the repository it
 * runs on.
 */
package app.sales.ui;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SalesIterationContinuation extends ContinuationImpl {
    public Collection collection;
    public Iterator iterator;
    public Object result;
    public int state;
    public final SalesRepository loader;

    public SalesIterationContinuation(SalesRepository loader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        state |= Integer.MIN_VALUE;
        // Re-enters groupSalesByProduct with this object as the continuation and null for the
        // other argument.
        return SalesRepository.groupSalesByProduct(loader, null, this);
    }
}
