/*
 * Shows the month's gross profit through AccountingReportsKt.ValueRow. report.totals.grossProfit
 * is passed as given, with the boolean flag set to true.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: gross profit. */
public final class MonthlyGrossProfitRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyGrossProfitRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The prior output is kept when the changed flags' low two bits are 2 and the composer can
        // skip.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // MonthlyTotalIncomeRow calls the same ValueRow with this flag false.
            AccountingReportsKt.ValueRow(
                "Brüt kâr", // "Brüt kâr"
                report.totals.grossProfit,
                true,
                $composer, 390, 0
            );
        }
        return Unit.INSTANCE;
    }
}
