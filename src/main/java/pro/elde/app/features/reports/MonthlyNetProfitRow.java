/*
 * Shows the month's net profit through ValueRow, choosing the label from the sign of
 * report.totals.netProfit.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: net profit, labelled as a loss when negative. */
public final class MonthlyNetProfitRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyNetProfitRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            double d = report.totals.netProfit;
            // Only a strictly negative value switches the label. -1200.0 gives "Net zarar", while
            // 0.0 and 800.0 give "Net kâr". The amount itself is passed on unchanged.
            String str      = (d < 0.0d) ? "Net zarar" // "Net zarar"
                : "Net kâr"; // "Net kâr"
            AccountingReportsKt.ValueRow(
                str, d, true,
                $composer, 384, 0
            );
        }
        return Unit.INSTANCE;
    }
}
