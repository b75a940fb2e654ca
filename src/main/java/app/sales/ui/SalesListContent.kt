/*
 * Fills the sales screen's lazy list, always starting with the search field. While searching, it
 * shows a hint, an error or empty row, the search entries grouped by day, and possibly a
 * more-results row. Otherwise, it shows the period selector, any load error, loading or empty
 * states, the summary, the sale entries grouped by day, and a load-more row when more data exists.
 * Day rows report choices by writing to statusFilter and sortBy.
 */
package app.sales.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.features.sales.SalesUiState
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.accessories.ProductSaleRow

internal class SalesListContent(
    private val isSearching: Boolean,
    private val hasSearchQuery: Boolean,
    private val searchEntries: List<SaleItem>,
    private val saleEntries: List<SaleItem>,
    private val searchQuery: MutableState<String>,
    private val uiState: State<SalesUiState>,
    private val scope: CoroutineScope,
    private val viewModel: SalesViewModel,
    private val query: String?,
    private val searchText: String,
    private val statusFilter: MutableState<SaleRow?>,
    private val sortBy: MutableState<ProductSaleRow?>,
    private val compactMode: Boolean,
    private val selectedSaleId: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            item("search") {
                searchField(searchQuery)
            }
            if (isSearching) {
                item("searchHint") { reportRow() }
                val u = uiState.value
                val searchError = u.searchError

                // An error takes precedence over the empty row and appears only when a query is
                // present.
                if (searchError != null && hasSearchQuery) item("searchError") { searchErrorRow(searchError) }
                else if (searchEntries.isEmpty()) item("searchEmpty") { searchEmptyRow(hasSearchQuery, searchText, uiState) }
                salesItems(SaleGrouping.groupByDate(searchEntries), { searchEntryRow(it) }, { statusFilter.value = it }, { sortBy.value = it })
                val u2 = uiState.value
                // Shown when either result list holds at least 100 rows, e.g. 100 sales and 3
                // products.
                if (hasSearchQuery && (u2.searchSaleResults.size >= 100 || u2.searchProductResults.size >= 100)) item("searchMore") { reportHeader() }
            } else {
                item("period") { dateRangeSelector(scope, viewModel, query, uiState, selectedSaleId) }

                uiState.value.error?.let { shop ->
                    item("error") { detailLabel(snackMessage = shop, scope, query, isSearching, viewModel, searchText) }
                }
                // The loading row appears only before the first summary arrives, so a later reload
                // keeps an existing summary visible.
                if (uiState.value.summary == null && uiState.value.isLoading) item("loading") { reportEmpty() }
                val prev = uiState.value
                // A loaded summary with no sales and no product sales shows the empty prompt;
                // otherwise the summary row appears only when it has entries.
                if (prev.summary != null && prev.sales.isEmpty() && prev.productSales.isEmpty()) {
                    item("empty") { emptyPrompt(scope, viewModel, uiState, query) }
                } else uiState.value.summary?.takeIf { it.entries.isNotEmpty() }?.let { r ->
                    item("summary") { dateRangeFields(r, compactMode) }
                }
                salesItems(SaleGrouping.groupByDate(saleEntries), { saleEntryRow(it, uiState) }, { statusFilter.value = it }, { sortBy.value = it })
                val u3 = uiState.value
                if (u3.hasMoreSales || u3.hasMoreProducts) item("more") { report(scope, viewModel, uiState) }
            }
        }
    }
}
