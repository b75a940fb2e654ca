/*
 * Shows the phone stock purchase cost and count through AmountRow. When the month equals
 * YearMonth.now() on the system clock, the row gets the on-hand label, and any other month gets
 * the month-end label.
 */
package pro.elde.app.features.reports

import androidx.compose.runtime.Composable
import java.time.YearMonth

internal class PhoneStockSection(
    private val month: YearMonth,
    private val report: MonthlyReport
) {

    @Composable
    operator fun invoke() {
        val label = if (month == YearMonth.now()) "Eldeki telefon stoğu (alış)"
        else "Ay sonu telefon stoğu (alış)"

        AmountRow(label, report.other.stockCost, report.other.stockCount)
    }
}
