/*
 * Shows the month's phone purchase cost. It reads report.phones.cost and passes it negated to
 * AmountRow, with no count or icon.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: phone purchase cost, shown as negative. */
public final class MonthlyPhonePurchaseRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyPhonePurchaseRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The row is skipped when the changed flags' low bits are 2 and the composer allows it.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // A purchase cost of 12000.0 is handed to AmountRow as -12000.0.
            AccountingReportsKt.AmountRow(
                "Telefon alışı", // "Telefon alışı"
                -report.phones.cost,
                null, null,
                $composer, 6, 12
            );
        }
        return Unit.INSTANCE;
    }
}
