/*
 * Resume object for SalesViewModel.refreshProductSales. o records the incoming value, sets the
 * sign bit of label while keeping its lower bits, and re-enters that method with this object and
 * null as the first argument.
 */
package app.sales.ui;

import e6.c_2;

public final class SalesLoadContinuation extends c_2 {
    public Object result;
    public String query;
    public final SalesViewModel this$0;
    public int label;

    public SalesLoadContinuation(SalesViewModel salesViewModel, c_2 continuation) {
        super(continuation);
        this.this$0 = salesViewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshProductSales(null, this);
    }
}
