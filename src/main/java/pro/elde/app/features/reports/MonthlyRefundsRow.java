/*
 * Shows the month's refunds as one AmountRow line that combines the phone and accessory refunds
 * from report.cash.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: phone and accessory refunds together, shown as negative. */
public final class MonthlyRefundsRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyRefundsRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            MonthlyReport.Cash cash = report.cash;
            // The two refund totals are summed before negation. Phone refunds of 300.0 plus
            // accessory refunds of 50.0 reach AmountRow as -350.0, with no count or icon.
            AccountingReportsKt.AmountRow(
                "İadeler", // "İadeler"
                -(cash.refundsPhone + cash.refundsAccessory),
                null, null,
                $composer, 6, 12
            );
        }
        return Unit.INSTANCE;
    }
}
