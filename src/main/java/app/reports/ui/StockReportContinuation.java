package app.reports.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import pro.elde.app.features.reports.ReportSectionsKt;

/**
 * Holds the state of a suspended loadReport call between resumptions; the L$ fields keep locals
 * alive across suspension points.
 */
public final class StockReportContinuation extends ContinuationImpl {
    public B0.g0_2 L$0;
    public B0.g0_2 L$1;
    public B0.g0_2 L$2;
    public B0.g0_2 L$3;
    public String L$4;
    public B0.g0_2 L$5;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells loadReport that it is resuming with this frame rather than
        // starting a new one.
        this.label |= Integer.MIN_VALUE;
        return ReportSectionsKt.loadReport(null, null, null, null, null, this, null);
    }

    public StockReportContinuation(Continuation continuation) {
        super(continuation);
    }
}
