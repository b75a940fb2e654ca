/*
 * Continuation frame for AccountingReportsKt.loadMonthlyReport. The L$ fields keep four
 * MutableState holders and a String across a suspension. invokeSuspend stores the resumed value in
 * result and calls loadMonthlyReport again, passing this frame as the last argument.
 */
package app.reports.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import pro.elde.app.features.reports.AccountingReportsKt;

public final class MonthlyReportContinuation2 extends ContinuationImpl {
    public androidx.compose.runtime.MutableState L$0;
    public androidx.compose.runtime.MutableState L$1;
    public androidx.compose.runtime.MutableState L$2;
    public String L$3;
    public androidx.compose.runtime.MutableState L$4;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits, so label 1 becomes Integer.MIN_VALUE
        // + 1.
        this.label |= Integer.MIN_VALUE;
        // This frame is the eighth and last argument; every other position gets false or null.
        return AccountingReportsKt.loadMonthlyReport(false, null, null, null, null, null, null, this);
    }

    public MonthlyReportContinuation2(Continuation continuation) {
        super(continuation);
    }
}
