/*
 * Shows the month's cash income as an AmountRow line. report.cash.inCash is passed unchanged, with
 * the icon from CashIcon.get() and no count.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import icons.CashIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: cash income. */
public final class MonthlyCashRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyCashRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // Emission is skipped only when the low two bits of the changed flags are 2 and the
        // composer can skip.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            AccountingReportsKt.AmountRow(
                "Nakit", // "Nakit"
                report.cash.inCash,
                null,
                CashIcon.get(),
                $composer, 6, 4
            );
        }
        return Unit.INSTANCE;
    }
}
