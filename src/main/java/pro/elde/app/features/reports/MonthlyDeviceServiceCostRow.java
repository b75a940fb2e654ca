/*
 * Shows the service cost of devices sold in the month. report.phones.serviceCost is negated and
 * passed to AmountRow without a count or icon.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: service cost of sold devices, shown as negative. */
public final class MonthlyDeviceServiceCostRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyDeviceServiceCostRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The row is skipped when the low two bits of the changed flags are 2 and the composer
        // allows it.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // For example, 450.0 of service cost reaches AmountRow as -450.0.
            AccountingReportsKt.AmountRow(
                "Satılan cihazların servis masrafı", // "Satılan cihazların servis masrafı"
                -report.phones.serviceCost,
                null, null,
                $composer, 6, 12
            );
        }
        return Unit.INSTANCE;
    }
}
