/*
 * Holds the state of a suspended MonthlyReport.Companion.fetchReport call. On resume,
 * invokeSuspend stores the delivered value in result, sets the sign bit of label, and calls
 * fetchReport again with null, null, false and this object as the continuation.
 */
package pro.elde.app.features.reports;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for the suspending {@link MonthlyReport.Companion#fetchReport} call. */
public final class MonthlyReportContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final MonthlyReport.Companion companion;

    public MonthlyReportContinuation(MonthlyReport.Companion companion, ContinuationImpl completion) {
        super(completion);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.companion.fetchReport(null, null, false, this);
    }
}
