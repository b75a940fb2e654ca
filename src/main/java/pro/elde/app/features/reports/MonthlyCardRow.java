/*
 * Shows the month's card income as an AmountRow line, with the icon from CardIcon.get() and no
 * count.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import icons.CardIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: card income. */
public final class MonthlyCardRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyCardRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The previous output is kept when the changed flags' low two bits are 2 and the composer
        // permits skipping.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Income is passed as stored, without negation.
            AccountingReportsKt.AmountRow(
                "Kart", // "Kart"
                report.cash.inCard,
                null,
                CardIcon.get(),
                $composer, 6, 4
            );
        }
        return Unit.INSTANCE;
    }
}
