/*
 * Holds the suspension state for SalesViewModel.loadProductSales. invokeSuspend stores the value
 * it was resumed with, flags label and re-enters loadProductSales with a null first argument and
 * this object. The String slot L$0 is left untouched here.
 */
package app.sales.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDataContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final SalesViewModel this$0;

    public LoadDataContinuation(SalesViewModel salesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = salesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        SalesViewModel salesViewModel = this.this$0;
        return salesViewModel.loadProductSales(null, this);
    }
}
