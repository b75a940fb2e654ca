/*
 * Wraps the monthly report list in a pull-to-refresh container and starts a reload when the user
 * pulls. The MutableState holders pass through unchanged, so the loader and the list share them.
 * The loader writes the report, the error, the loading flag and the last range into them, and the
 * list reads the same holders to decide what to show.
 */
package app.reports.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.MonthlyReport

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportDialogContent(
    loadScope: CoroutineScope,
    compact: Boolean,
    shop: Shop,
    loadingState: MutableState<Boolean>,
    reportState: MutableState<MonthlyReport?>,
    monthState: MutableState<YearMonth>,
    lastRange: MutableState<Pair<LocalDate, LocalDate>?>,
    errorState: MutableState<String?>,
    showHeader: Boolean,
    pickerMonth: MutableState<YearMonth>,
    selectedMonth: MutableState<YearMonth>,
) {
    // The indicator only spins while an already shown report is reloading.
    val refreshing = loadingState.value && reportState.value != null
    // Keyed on scope, compact and shop, so the lambda is rebuilt only when one of these changes;
    // the other holders stay captured from the call that built it.
    val onRefresh = remember<() -> Unit>(loadScope, compact, shop) {
        {
            // Runs the load in the caller's scope, so its lifetime follows that scope rather than
            // this composition; monthState is passed as the month to load.
            loadScope.launch {
                reportLoadCoroutine(compact, shop, monthState, reportState, errorState, loadingState, lastRange)
            }
        }
    }
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = onRefresh,
    ) {
        // Receives compact as showTrend, so the trend chart is offered only in the compact layout.
        ReportPullRefreshContent(
            showHeader = showHeader,
            shop = shop,
            showTrend = compact,
            pickerMonth = pickerMonth,
            monthState = monthState,
            reportState = reportState,
            selectedMonth = selectedMonth,
            detailMessage = errorState,
        )
    }
}
