/*
 * Shows the month's total expenses as an AmountRow line. report.expenses.total is passed negated,
 * with no count or icon.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: total expenses, shown as negative. */
public final class MonthlyExpensesRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyExpensesRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The row is skipped only if the changed flags' low two bits are 2 and skipping is
        // allowed.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Expenses of 3000.0 reach AmountRow as -3000.0.
            AccountingReportsKt.AmountRow(
                "Giderler", // "Giderler"
                -report.expenses.total,
                null, null,
                $composer, 6, 12
            );
        }
        return Unit.INSTANCE;
    }
}
