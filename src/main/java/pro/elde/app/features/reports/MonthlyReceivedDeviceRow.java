/*
 * Shows the month's purchased devices. report.other.purchases and purchasesCount go to AmountRow
 * under the "Alınan cihaz" label with no icon, and the amount is not negated.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: purchased devices with their count. */
public final class MonthlyReceivedDeviceRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyReceivedDeviceRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The earlier output is reused only when the changed flags' low two bits are 2 and the
        // composer can skip.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            MonthlyReport.Other other = report.other;
            AccountingReportsKt.AmountRow(
                "Alınan cihaz", // "Alınan cihaz"
                other.purchases,
                other.purchasesCount,
                null,
                $composer, 6, 8
            );
        }
        return Unit.INSTANCE;
    }
}
