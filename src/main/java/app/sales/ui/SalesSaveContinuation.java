/*
 * Resume object for SalesViewModel.searchProducts. o records the incoming value, sets the sign bit
 * of label while keeping its lower bits, and re-enters that method with this object and null for
 * both other arguments; the list and query fields are not touched here.
 */
package app.sales.ui;

import java.util.List;

import e6.c_2;

public final class SalesSaveContinuation extends c_2 {
    public List firstList;
    public Object result;
    public List secondList;
    public String query;
    public String secondQuery;
    public final SalesViewModel this$0;
    public int label;

    public SalesSaveContinuation(SalesViewModel salesViewModel, c_2 continuation) {
        super(continuation);
        this.this$0 = salesViewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchProducts(null, null, this);
    }
}
