package app.reports.ui

import java.time.YearMonth
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.ShopReport
import pro.elde.app.features.reports.loadMonthlyReport

// Coroutine body that loads the monthly report into the given states.
suspend fun fetchReport(
    includeAll: Boolean,
    shop: Shop,
    orgId: androidx.compose.runtime.MutableState<Pair<java.time.LocalDate, java.time.LocalDate>?>,
    month: androidx.compose.runtime.MutableState<YearMonth>,
    report: androidx.compose.runtime.MutableState<pro.elde.app.features.reports.MonthlyReport?>,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    error: androidx.compose.runtime.MutableState<String?>
) = loadMonthlyReport(includeAll, shop, month, report, error, loading, orgId)
