/*
 * Shows the month's total income through ValueRow. report.totals.revenue is passed with the
 * boolean flag false, whereas the gross and net profit rows pass true.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: total income. */
public final class MonthlyTotalIncomeRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyTotalIncomeRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The row is skipped when the low two bits of the changed flags are 2 and the composer can
        // skip.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            AccountingReportsKt.ValueRow(
                "Toplam gelir", // "Toplam gelir"
                report.totals.revenue,
                false,
                $composer, 6, 4
            );
        }
        return Unit.INSTANCE;
    }
}
