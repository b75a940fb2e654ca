/*
 * Draws the shop report's list inside a pull-to-refresh box. The report, period, loading and error
 * states are shared by the list and the refresh. The refresh also gets the tab and loadedKey
 * states and writes back into the same states the list reads.
 */
package pro.elde.app.features.reports

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.reports.ui.ReportPeriod
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * The shop report's body: the first commit's list (ReportRefreshContent over reportItems) under pull to refresh,
 * which reloads the report (loadReport).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReportContent(
    scope: CoroutineScope,
    shop: Shop?,
    period: MutableState<ReportPeriod>,
    loading: MutableState<Boolean>,
    report: MutableState<ShopReport?>,
    tab: MutableIntState,
    loadedKey: MutableState<String?>,
    error: MutableState<String?>,
    viewModel: ShopViewModel,
    lists: List<*>,
    done: MutableState<Boolean>,
) {
    // With no shop nothing is drawn, so the refresh and the list below always get a non-null shop.
    if (shop == null) return
    // The pull indicator shows only when a reload runs over a report already shown. A first load,
    // with the report still null, leaves the indicator off.
    PullToRefreshBox(
        isRefreshing = loading.value && report.value != null,
        onRefresh = { app.count.ui.ShopTaskLambda(scope, tab, shop, loadedKey, period, report, loading, error).invoke() },
    ) {
        ReportRefreshContent(report, viewModel, lists, shop, error, done, period)
    }
}
