/*
 * Renders one section of a MonthlyReport, chosen by kind: 0 gives ProfitSummary, 1 gives
 * ReportOverview, 2 gives ReportBreakdown, and any other value gives ReportDetails. Each call
 * passes the captured report and the composer, which must be a B0.s_2 or the cast throws
 * ClassCastException.
 */
package app.reports.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pro.elde.app.features.reports.AccountingReportsKt;
import pro.elde.app.features.reports.MonthlyReport;

public final class MonthlyReportLambda implements Function2 {
    public final int kind;
    public final MonthlyReport monthlyReport;

    public MonthlyReportLambda(MonthlyReport monthlyReport, int flags, int kind) {
        this.kind = kind;
        this.monthlyReport = monthlyReport;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        B0.s_2 currentComposer = (B0.s_2) composer;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                {
                    // Every branch passes the result of B0.b_2.B(1), so the value each section
                    // receives is the same for every call and every kind.
                    int updatedFlags = B0.b_2.B(1);
                    AccountingReportsKt.ProfitSummary(this.monthlyReport, currentComposer, updatedFlags);
                    break;
                }
            case 1:
                {
                    int updatedFlags = B0.b_2.B(1);
                    AccountingReportsKt.ReportOverview(this.monthlyReport, currentComposer, updatedFlags);
                    break;
                }
            case 2:
                {
                    int updatedFlags = B0.b_2.B(1);
                    AccountingReportsKt.ReportBreakdown(this.monthlyReport, currentComposer, updatedFlags);
                    break;
                }
            // Negative kinds and values above 2 both land here; kind 7 or -1 shows ReportDetails.
            default:
                {
                    int updatedFlags = B0.b_2.B(1);
                    AccountingReportsKt.ReportDetails(this.monthlyReport, currentComposer, updatedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
