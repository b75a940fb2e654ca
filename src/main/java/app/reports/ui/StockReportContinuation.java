/*
 * Continuation frame for ReportSectionsKt.loadReport. The L$ fields keep five MutableState holders
 * and a String across a suspension. invokeSuspend records the resumed value in result and calls
 * loadReport again with this frame.
 */
package app.reports.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import pro.elde.app.features.reports.ReportSectionsKt;

public final class StockReportContinuation extends ContinuationImpl {
    public androidx.compose.runtime.MutableState L$0;
    public androidx.compose.runtime.MutableState L$1;
    public androidx.compose.runtime.MutableState L$2;
    public androidx.compose.runtime.MutableState L$3;
    public String L$4;
    public androidx.compose.runtime.MutableState L$5;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits, so label 2 becomes Integer.MIN_VALUE
        // + 2.
        this.label |= Integer.MIN_VALUE;
        // This frame is the sixth of seven arguments; every other position gets null.
        return ReportSectionsKt.loadReport(null, null, null, null, null, this, null);
    }

    public StockReportContinuation(Continuation continuation) {
        super(continuation);
    }
}
