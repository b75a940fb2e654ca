/*
 * Shows the month's card commission total as an AmountRow line. It takes report.totals.cardFees
 * and passes the value negated, with no count or icon.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: card commissions, shown as negative. */
public final class MonthlyCardCommissionRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyCardCommissionRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Fees of 320.0 reach AmountRow as -320.0.
            AccountingReportsKt.AmountRow(
                "Kart komisyonları", // "Kart komisyonları"
                -report.totals.cardFees,
                null, null,
                $composer, 6, 12
            );
        }
        return Unit.INSTANCE;
    }
}
