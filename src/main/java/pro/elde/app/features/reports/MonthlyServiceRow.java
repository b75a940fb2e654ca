/*
 * Shows the month's service revenue with the number of jobs. report.service.revenue and count go
 * to AmountRow under the "Servis" label, with no icon.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: service revenue with the number of jobs. */
public final class MonthlyServiceRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyServiceRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The earlier output is kept when the changed flags' low two bits are 2 and the composer
        // may skip.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            MonthlyReport.Service service = report.service;
            AccountingReportsKt.AmountRow(
                "Servis", // "Servis"
                service.revenue,
                service.count,
                null,
                $composer, 6, 8
            );
        }
        return Unit.INSTANCE;
    }
}
