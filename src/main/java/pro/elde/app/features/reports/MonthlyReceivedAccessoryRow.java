/*
 * Shows the month's purchased accessories. report.other.accessoryPurchases is passed to AmountRow
 * as stored, without negation, count or icon.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: purchased accessories. */
public final class MonthlyReceivedAccessoryRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyReceivedAccessoryRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The previous output is kept when the low two bits of the changed flags are 2 and the
        // composer may skip.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            AccountingReportsKt.AmountRow(
                "Alınan aksesuar", // "Alınan aksesuar"
                report.other.accessoryPurchases,
                null, null,
                $composer, 6, 12
            );
        }
        return Unit.INSTANCE;
    }
}
