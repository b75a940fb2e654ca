/*
 * Shows the month's bank transfer income as an AmountRow line. report.cash.inTransfer is passed
 * unchanged, with the icon from TransferIcon.get() and no count.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import icons.TransferIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Monthly report row: bank transfer income. */
public final class MonthlyTransferRow implements Function2 {

    public final MonthlyReport report;

    public MonthlyTransferRow(MonthlyReport report) {
        this.report = report;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // Emission is skipped only when the low two bits of the changed flags are 2 and the
        // composer can skip.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            AccountingReportsKt.AmountRow(
                "Havale / EFT", // "Havale / EFT"
                report.cash.inTransfer,
                null,
                TransferIcon.get(),
                $composer, 6, 4
            );
        }
        return Unit.INSTANCE;
    }
}
