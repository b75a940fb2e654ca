package app.sales.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.count.ui.LazyItemContent
import app.features.branchstock.ShopScreenLambda
import app.shop.ui2.ScreenSlotContent
import app.ui.screens.FormItemContent
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.sales.SalesRangeSummary
import pro.elde.app.features.sales.SalesUiState

// The sales list's rows as the first commit's list (SalesListContent) names them, each drawn by the first commit's
// piece: the compiled sales screen's list items (ComposableContent through ReportLambdaCache), the day groups
// (app.count.ui.LazyItemContent, mode 2), the load error (ShopScreenLambda, kind 3), the search's empty state
// (SalesSearchStatus), the period card and summary (DateRangeCard, SummarySection). [shopId] is the list's shop.

/** The search field over the list, with its placeholder and its clear button ("Aramayı temizle"). */
@Composable
@Suppress("UNCHECKED_CAST")
fun searchField(query: MutableState<String>) = OutlinedTextField(
    value = query.value,
    onValueChange = { query.value = it },
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    placeholder = B0.s_2.content(ReportLambdaCache.reportRangeLambda),
    trailingIcon = B0.s_2.content(ScreenSlotContent(query as MutableState<Any?>, 26)),
    singleLine = true,
)

/** The search's hint: it looks through every sale, not the period. */
@Composable
fun LazyItemScope.reportRow() {
    ReportLambdaCache.reportButtonLambda(this, currentComposer, 0)
}

/** The search's error. */
@Composable
fun searchErrorRow(error: String) =
    Text(error, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.error)

/** No search results: a spinner while the search runs, else "Sonuç yok". */
@Composable
fun LazyItemScope.searchEmptyRow(searched: Boolean, text: String, state: State<SalesUiState>) =
    SalesSearchStatus(searched, text, state)

/** The search was cut at its limit (100 of either kind). */
@Composable
fun LazyItemScope.reportHeader() {
    ReportLambdaCache.reportRowLambda(this, currentComposer, 0)
}

/** A search result day's "N satış" and total: its sales not cancelled. */
fun searchEntryRow(entries: List<SaleItem>): Pair<Int, Double> =
    entries.filter { it.isActive() }.let { active -> active.size to active.sumOf { it.total() } }

/** A period day's "N satış" and total, as for a search result day. */
@Suppress("UNUSED_PARAMETER")
fun saleEntryRow(entries: List<SaleItem>, state: State<SalesUiState>): Pair<Int, Double> = searchEntryRow(entries)

/** The entries by day: a header with the day, "N satış" and its total, and the day's rows in one card. */
fun LazyListScope.salesItems(
    groups: List<Pair<LocalDate, List<SaleItem>>>,
    summarize: (List<SaleItem>) -> Pair<Int, Double>,
    onSaleClick: (SaleRow) -> Unit,
    onProductSaleClick: (ProductSaleRow) -> Unit,
) {
    val content = LazyItemContent(
        groups,
        { _, entries -> summarize(entries) },
        { onSaleClick((it as SaleWithProducts).sale) },
        { onProductSaleClick((it as SoloSaleItem).saleRow) },
    )
    items(groups.size, key = { "day:" + groups[it].first }) { index ->
        Box(Modifier.padding(horizontal = 16.dp)) { content(this@items, index) }
    }
}

/** The period's card; "Özel aralık" opens the range picker ([picking]), a preset loads its period. */
@Composable
fun dateRangeSelector(
    scope: CoroutineScope,
    viewModel: SalesViewModel,
    shopId: String?,
    state: State<SalesUiState>,
    picking: MutableState<Boolean>,
) = Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
    DateRangeCard(state.value.preset, state.value.range, { launchUpdate(scope, viewModel, shopId, it) }) { picking.value = true }
}

/** The period's load error with "Tekrar dene" (the list shown, period or search, is reloaded). */
@Composable
fun detailLabel(
    snackMessage: String,
    scope: CoroutineScope,
    shopId: String?,
    searching: Boolean,
    viewModel: SalesViewModel,
    searchText: String,
) {
    val row = remember(snackMessage, scope, shopId, searching, viewModel, searchText) {
        ShopScreenLambda(snackMessage, scope, shopId, searching, viewModel, searchText)
    }
    Box(Modifier.padding(horizontal = 10.dp)) { row(this, currentComposer, 0) }
}

/** The first load's spinner (also the "more" row's while a page loads). */
@Composable
fun LazyItemScope.reportEmpty() {
    ReportLambdaCache.reportNoteLambda(this, currentComposer, 0)
}

/** No sales in the period; another period than the last 30 days offers "Son 30 güne dön". */
@Composable
fun emptyPrompt(scope: CoroutineScope, viewModel: SalesViewModel, state: State<SalesUiState>, shopId: String?) =
    Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Bu dönemde satış yok", fontWeight = FontWeight.SemiBold)
        if (state.value.preset != Last30DaysFilter) {
            TextButton(onClick = { launchUpdate(scope, viewModel, shopId, Last30DaysFilter) }, content = B0.s_2.content1(ReportLambdaCache.reportEmptyLambda))
        }
    }

/** The period's summary ("Özet"), with cost and profit when [showCost] (the owner's): the first commit's item (FormItemContent mode 2). */
@Composable
fun dateRangeFields(summary: SalesRangeSummary, showCost: Boolean) = Box(Modifier.padding(horizontal = 16.dp)) {
    FormItemContent(2, summary, showCost)(this)
}

/**
 * The "more" row while the sales or accessory sales have pages left: "Daha fazla göster" loads the next page
 * (SalesRefreshTask), a spinner while it loads, and a failed page's error with "Tekrar dene" (SalesReloadTask).
 */
@Composable
fun LazyItemScope.report(scope: CoroutineScope, viewModel: SalesViewModel, state: State<SalesUiState>) {
    val s = state.value
    if (s.isLoadingMore) return reportEmpty()
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        val error = s.loadMoreError
        if (error != null) {
            Text(error, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { scope.launch { SalesReloadTask(viewModel).run() } }, content = B0.s_2.content1(ReportLambdaCache.reportHeaderLambda))
        } else {
            TextButton(onClick = { scope.launch { SalesRefreshTask(viewModel).run() } }) { Text("Daha fazla göster") }
        }
    }
}
