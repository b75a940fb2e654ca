package app.sales.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.FormatUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.features.sales.SalesRangeSummary
import pro.elde.app.features.sales.SalesUiState

// The sales list's rows as the first commit's list (SalesListContent) names them, drawn by the sales tab's pieces
// (SalesScreens.kt: DateRangeCard, DateRangePicker, SummarySection, SalesListEntry). [shopId] is the list's shop
// (the view model's query).

/** The search field over the list. */
@Composable
fun searchField(query: MutableState<String>) = OutlinedTextField(
    value = query.value,
    onValueChange = { query.value = it },
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    placeholder = { Text("Model, IMEI, müşteri ara") },
    singleLine = true,
)

@Composable
private fun note(text: String, color: androidx.compose.ui.graphics.Color = MaterialTheme.colorScheme.onSurfaceVariant) =
    Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = color, style = MaterialTheme.typography.bodySmall)

/** The search's hint: it looks through every date, not the period. */
@Composable
fun reportRow() = note("Tüm tarihlerde aranıyor")

/** The search's error. */
@Composable
fun searchErrorRow(error: String) = note(error, MaterialTheme.colorScheme.error)

/** No search results: a spinner while the search runs, else the message (nothing before a query is typed). */
@Composable
fun searchEmptyRow(hasQuery: Boolean, text: String, state: State<SalesUiState>) {
    if (state.value.isSearchLoading) reportEmpty()
    else if (hasQuery) Text("\"${text.trim()}\" için sonuç bulunamadı", Modifier.padding(16.dp))
}

/** The search was cut at its limit (100 of either kind). */
@Composable
fun reportHeader() = note("İlk 100 sonuç gösteriliyor; aramayı daraltın.")

/** A search result's row. */
@Composable
fun searchEntryRow(item: SaleItem) = SalesListEntry(item, { _, _ -> }, {}, {})

/** A period's sale row. */
@Composable
fun saleEntryRow(item: SaleItem, state: State<SalesUiState>) = SalesListEntry(item, { _, _ -> }, {}, {})

private val dayFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy, EEEE", FormatUtils.TURKISH_LOCALE)

/**
 * The entries under a header for each day, with the day's total of the entries not cancelled. The two setters are
 * the list's status filter and sort states, handed on with the groups; no row sets them.
 */
fun LazyListScope.salesItems(
    groups: List<Pair<LocalDate, List<SaleItem>>>,
    row: @Composable (SaleItem) -> Unit,
    onStatus: (String) -> Unit,
    onSort: (String) -> Unit,
) {
    for ((day, entries) in groups) {
        item(key = "day:$day") {
            Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 4.dp)) {
                Text(day.format(dayFormatter), Modifier.weight(1f), style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(FormatUtils.formatLira(entries.filter { it.isActive() }.sumOf { it.total() }),
                    style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.SemiBold)
            }
        }
        items(entries.size, key = { entries[it].key }) { row(entries[it]) }
    }
}

/** The period: its card, and the custom range's picker; a new period clears the chosen sale. */
@Composable
fun dateRangeSelector(
    scope: CoroutineScope,
    viewModel: SalesViewModel,
    shopId: String,
    state: State<SalesUiState>,
    selectedSaleId: MutableState<String?>,
) {
    var picking by remember { mutableStateOf(false) }
    val choose = { preset: DateRangePreset ->
        selectedSaleId.value = null
        launchUpdate(scope, viewModel, shopId, preset)
        Unit
    }
    Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        DateRangeCard(state.value.preset, state.value.range, choose) { picking = true }
    }
    if (picking) DateRangePicker(state.value.range, { picking = false }) { picking = false; choose(CustomSalesPeriod(it)) }
}

/** The period's load error with "Tekrar dene" (the list shown, period or search, is reloaded). */
@Composable
fun detailLabel(
    snackMessage: String,
    scope: CoroutineScope,
    shopId: String,
    searching: Boolean,
    viewModel: SalesViewModel,
    searchText: String,
) = Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
    Text(snackMessage, color = MaterialTheme.colorScheme.error)
    TextButton(onClick = { launchAction(scope, shopId, searching, viewModel, searchText.trim()) }) { Text("Tekrar dene") }
}

/** The first load's spinner. */
@Composable
fun reportEmpty() = Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
    CircularProgressIndicator(Modifier.size(28.dp))
}

/** No sales in the period; another period than the last 30 days is offered back. */
@Composable
fun emptyPrompt(scope: CoroutineScope, viewModel: SalesViewModel, state: State<SalesUiState>, shopId: String) =
    Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Bu dönemde satış yok", fontWeight = FontWeight.SemiBold)
        if (state.value.preset != Last30DaysFilter) {
            TextButton(onClick = { launchUpdate(scope, viewModel, shopId, Last30DaysFilter) }) { Text("Son 30 günü göster") }
        }
    }

/** The period's summary ("Özet"); a compact list leaves out cost and profit. */
@Composable
fun dateRangeFields(summary: SalesRangeSummary, compact: Boolean) = Box(Modifier.padding(horizontal = 16.dp)) {
    SummarySection(summary, !compact)
}

/** "Daha fazla göster" while the sales or accessory sales have pages left; a spinner while one loads. */
@Composable
fun report(scope: CoroutineScope, viewModel: SalesViewModel, state: State<SalesUiState>) =
    Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        if (state.value.isLoadingMore) CircularProgressIndicator(Modifier.size(22.dp), strokeWidth = 2.dp)
        else TextButton(onClick = { scope.launch { viewModel.loadMoreSales() } }) { Text("Daha fazla göster") }
        state.value.loadMoreError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
