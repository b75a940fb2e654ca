/*
 * Shows the month's new phone sales. report.phones.newRevenue and newCount go to AmountRow under
 * the "Sıfır telefon" label, with no icon.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: new phone sales with their count. */
public final class MonthlyNewPhonesRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyNewPhonesRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // Emission is skipped only if the low two bits of the changed flags are 2 and the composer
        // may skip.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            MonthlyReport.Phones phones = report.phones;
            AccountingReportsKt.AmountRow(
                "Sıfır telefon", // "Sıfır telefon"
                phones.newRevenue,
                phones.newCount,
                null,
                $composer, 6, 8
            );
        }
        return Unit.INSTANCE;
    }
}
