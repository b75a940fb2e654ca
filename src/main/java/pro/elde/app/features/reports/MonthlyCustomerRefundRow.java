/*
 * Shows the amount paid out to customers in trade-ins for the month. report.cash.tradePayouts is
 * negated and passed to AmountRow with no count or icon.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: amounts paid to customers in trade-ins, shown as negative. */
public final class MonthlyCustomerRefundRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyCustomerRefundRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The prior output is reused when the changed flags' low bits are 2 and skipping is
        // allowed.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // A payout total of 2000.0 is shown through AmountRow as -2000.0.
            AccountingReportsKt.AmountRow(
                "Takasta müşteriye ödenen", // "Takasta müşteriye ödenen"
                -report.cash.tradePayouts,
                null, null,
                $composer, 6, 12
            );
        }
        return Unit.INSTANCE;
    }
}
