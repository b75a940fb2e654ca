/*
 * Shows the monthly accessories line. invoke reads the report's accessory revenue and count and
 * passes them to AccountingReportsKt.AmountRow with the "Aksesuar" label and no icon.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: accessory sales with their count. */
public final class MonthlyAccessoriesRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyAccessoriesRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // When the low two bits of the changed flags are 2 and the composer may skip, the earlier
        // output is kept.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            MonthlyReport.Accessories accessories = report.accessories;
            AccountingReportsKt.AmountRow(
                "Aksesuar", // "Aksesuar"
                accessories.revenue,
                accessories.count,
                null,
                $composer, 6, 8
            );
        }
        return Unit.INSTANCE;
    }
}
