/*
 * Resume object for SalesViewModel.loadMoreSales. o stores the incoming value, sets the sign bit
 * of label while keeping its lower bits, and calls loadMoreSales again with this object. The
 * uiState, list and index fields are not read or written here.
 */
package app.sales.ui;

import java.util.List;

import e6.c_2;

import pro.elde.app.features.sales.SalesUiState;

public final class SalesViewModelContinuation extends c_2 {
    public final SalesViewModel this$0;
    public int label;
    public Object result;
    public SalesUiState uiState;
    public List firstList;
    public List secondList;
    public int index;

    public SalesViewModelContinuation(SalesViewModel salesViewModel, c_2 continuation) {
        super(continuation);
        this.this$0 = salesViewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadMoreSales(this);
    }
}
