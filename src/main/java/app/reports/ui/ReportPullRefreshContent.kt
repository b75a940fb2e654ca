/*
 * Lays out the report as a full-size LazyColumn with 16 dp padding and 10 dp spacing between
 * items, using a ReportLazyContent instance to build the list's items.
 */
package app.reports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.YearMonth
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.MonthlyReport

@Composable
fun ReportPullRefreshContent(
    showHeader: Boolean,
    shop: Shop,
    showTrend: Boolean,
    pickerMonth: MutableState<YearMonth>,
    monthState: MutableState<YearMonth>,
    reportState: MutableState<MonthlyReport?>,
    selectedMonth: MutableState<YearMonth>,
    detailMessage: MutableState<String?>,
) {
    // Keyed only on showHeader, shop and showTrend; the holders come from the first call, so
    // passing new holder instances without changing a key keeps the old ones.
    val content = remember(showHeader, shop, showTrend) {
        ReportLazyContent(showHeader, showTrend, shop, pickerMonth, monthState, reportState, selectedMonth, detailMessage)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = content,
    )
}
