/*
 * Chooses a header by section index: 0 gives revenue, and every other index gives operating
 * expenses for the selected month.
 */
package app.reports.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.time.YearMonth
import pro.elde.app.features.reports.MonthlyReport
import pro.elde.app.features.reports.ReportOperatingExpenses
import pro.elde.app.features.reports.ReportRevenue

@Composable
fun ReportHeaderItem(section: Int, report: MonthlyReport, selectedMonth: MutableState<YearMonth>) {
    when (section) {
        0 -> {
            // Keyless remember builds this callback once; choosing a month sets it to the current
            // month.
            val onSelect = remember { { selectedMonth.value = YearMonth.now() } }
            ReportRevenue(report, onSelect)
        }
        else -> ReportOperatingExpenses(report, selectedMonth.value)
    }
}
