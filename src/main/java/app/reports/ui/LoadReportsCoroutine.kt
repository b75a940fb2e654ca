package app.reports.ui

import java.time.YearMonth
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.ShopReport
import pro.elde.app.features.reports.loadReport

// Coroutine body that loads the shop report into the given states.
suspend fun loadReportsCoroutine(
    shop: Shop,
    orgId: androidx.compose.runtime.MutableState<String?>,
    month: androidx.compose.runtime.MutableState<ReportPeriod>,
    report: androidx.compose.runtime.MutableState<ShopReport?>,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    error: androidx.compose.runtime.MutableState<String?>
) = loadReport(month, orgId, report, error, loading, shop)
