/*
 * Builds the report list's items as a function over LazyListScope, so one instance can be
 * remembered and handed to LazyColumn as its content. While building, it reads the report and
 * message holders. With a report it adds the summary, branches, an optional trend chart and the
 * detail sections; without one it shows the message or a progress label. The month holders go to
 * the picker and to the stock and expense sections.
 */
package app.reports.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.time.YearMonth
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.MonthlyReport
import pro.elde.app.features.reports.ReportBarChart
import pro.elde.app.features.reports.ReportCashMovements
import pro.elde.app.features.reports.ReportCostOfSales
import pro.elde.app.features.reports.ReportOperatingExpenses
import pro.elde.app.features.reports.ReportProfitSummary
import pro.elde.app.features.reports.ReportRevenue
import pro.elde.app.features.reports.ReportStock
import pro.elde.app.features.reports.BranchListItem
import accessories.dialogs.ProgressLabel as ReportSummary

class ReportLazyContent(
    private val showHeader: Boolean,
    private val showTrend: Boolean,
    private val shop: Shop,
    private val pickerMonth: MutableState<YearMonth>,
    private val monthState: MutableState<YearMonth>,
    private val reportState: MutableState<MonthlyReport?>,
    private val selectedMonth: MutableState<YearMonth>,
    private val detailMessage: MutableState<String?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        if (showHeader) {
            lazyColumn.item {
                AdminPage(
                    title = "Raporlar",
                    subtitle = "${shop.businessName} aylık görünüm",
                    countLabel = "Ay",
                    countValue = pickerMonth
                )
            }
        }
        lazyColumn.item { MonthPicker(selected = monthState) }
        // Read once per build, so every item lambda below sees the same report.
        val report = reportState.value
        if (report != null) {
            lazyColumn.item { ReportProfitSummary(report) }
            // The business view lists each branch (BranchListItem).
            report.branches?.let { branches -> lazyColumn.item { BranchListItem(branches)(this) } }
            val trend = report.monthlyTrend
            // The chart needs at least two months of trend; for example, a single-entry trend adds
            // no chart item.
            if (showTrend && trend != null && trend.size > 1) {
                lazyColumn.item { ReportBarChart(trend) }
            }
            lazyColumn.item { ReportCostOfSales(report) }
            lazyColumn.item { ReportCashMovements(report) }
            lazyColumn.item {
                // Keyless remember keeps the first callback, which sets selectedMonth, not
                // monthState, to the current month.
                val onSelect = remember { { selectedMonth.value = YearMonth.now() } }
                ReportRevenue(report, onSelect)
            }
            lazyColumn.item { ReportStock(report, monthState.value) }
            lazyColumn.item { ReportOperatingExpenses(report, monthState.value) }
        } else if (detailMessage.value != null) {
            lazyColumn.item { AdminMessage(detailMessage) }
        } else {
            lazyColumn.item { ReportSummary("Rapor hazırlanıyor") }
        }
        // A message is also listed below an already loaded report.
        if (report != null && detailMessage.value != null) lazyColumn.item { AdminMessage(detailMessage) }
    }
}
