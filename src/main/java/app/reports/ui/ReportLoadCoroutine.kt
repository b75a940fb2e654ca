/*
 * Forwards a report load to loadMonthlyReport with the same arguments in the same order, giving
 * the refresh handler a suspend entry point; callers pass their month holder as selectedMonth.
 */
package app.reports.ui

import pro.elde.app.core.Shop
import pro.elde.app.features.reports.loadMonthlyReport
import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.YearMonth
import pro.elde.app.features.reports.MonthlyReport

suspend fun reportLoadCoroutine(compact: Boolean, shop: Shop, selectedMonth: MutableState<YearMonth>, reportState: MutableState<MonthlyReport?>, errorState: MutableState<String?>, loadingState: MutableState<Boolean>, range: MutableState<Pair<LocalDate, LocalDate>?>) {
    loadMonthlyReport(compact, shop, selectedMonth, reportState, errorState, loadingState, range)
}
