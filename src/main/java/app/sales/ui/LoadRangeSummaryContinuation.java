/*
 * Holds the suspension state for SalesViewModel.searchSales. invokeSuspend stores the resumed
 * value in result, flags label and calls searchSales again with null and this object as the
 * continuation. The public slots L$0 to L$3 and I$0 to I$2, typed as a String, two lists, a
 * SalesRangeSummary and three ints, are not touched here.
 */
package app.sales.ui;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pro.elde.app.features.sales.SalesRangeSummary;

public final class LoadRangeSummaryContinuation extends ContinuationImpl {
    public String L$0;
    public List L$1;
    public List L$2;
    public SalesRangeSummary L$3;
    public int I$0;
    public int I$1;
    public int I$2;
    public int label;
    public Object result;
    public final SalesViewModel this$0;

    public LoadRangeSummaryContinuation(SalesViewModel salesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = salesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        SalesViewModel salesViewModel = this.this$0;
        return salesViewModel.searchSales(null, this);
    }
}
