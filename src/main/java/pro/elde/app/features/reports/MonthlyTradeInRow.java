/*
 * Shows the devices taken in trade during the month. report.phones.tradeInValue and tradeInCount
 * go to AmountRow under "Takasla alınan". The value is not negated, and no icon is given.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: devices taken in trade with their count. */
public final class MonthlyTradeInRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyTradeInRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The prior output is kept when the changed flags' low two bits are 2 and skipping is
        // allowed.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            MonthlyReport.Phones phones = report.phones;
            AccountingReportsKt.AmountRow(
                "Takasla alınan", // "Takasla alınan"
                phones.tradeInValue,
                phones.tradeInCount,
                null,
                $composer, 6, 8
            );
        }
        return Unit.INSTANCE;
    }
}
