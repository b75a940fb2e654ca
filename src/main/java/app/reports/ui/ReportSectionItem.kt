/*
 * Maps a section index to one report section: 0 profit summary, 1 cost of sales, 2 cash movements,
 * and any other value, negatives included, shows stock.
 */
package app.reports.ui

import androidx.compose.runtime.Composable
import pro.elde.app.features.reports.MonthlyReport
import pro.elde.app.features.reports.ReportCashMovements
import pro.elde.app.features.reports.ReportCostOfSales
import pro.elde.app.features.reports.ReportProfitSummary
import pro.elde.app.features.reports.ReportStock

@Composable
fun ReportSectionItem(section: Int, report: MonthlyReport) {
    when (section) {
        0 -> ReportProfitSummary(report)
        1 -> ReportCostOfSales(report)
        2 -> ReportCashMovements(report)
        else -> ReportStock(report)
    }
}
