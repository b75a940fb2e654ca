package app.ui

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import app.features.branchstock.BranchStockRepository
import app.sales.ui.DayRange
import app.sales.ui.SalesViewModel
import pro.elde.app.core.Shop
import pro.elde.app.features.sales.SaleRow
import java.time.LocalDate

/**
 * The shop's sales report (the stock screen's refresh): the sales of the range in [filterState] (the last
 * 30 days when it holds none), narrowed to the rows whose customer, brand or model holds [searchState]'s
 * text and ordered by [sortState]'s comparator when one is set, go to [itemsState]; a failure's message
 * goes to [errorState]. Without a shop nothing is loaded.
 */
suspend fun loadSalesReport(
    itemsState: MutableState<Any?>, filterState: MutableState<Any?>, sortState: MutableState<Any?>,
    searchState: MutableState<Any?>, errorState: MutableState<Any?>, shop: Shop?,
) {
    if (shop == null) return
    errorState.value = null
    try {
        val today = LocalDate.now()
        val range = filterState.value as? DayRange ?: DayRange(today.minusDays(29), today)
        var rows = BranchStockRepository.fetchAllRows { from, to -> SalesViewModel.fetchSalesPage(shop.id, range, from.toInt(), (to - from + 1).toInt()) }
        val query = (searchState.value as? String)?.trim().orEmpty()
        if (query.isNotEmpty()) {
            rows = rows.filter { row ->
                listOfNotNull(row.customerName, row.brand, row.model).any { it.contains(query, ignoreCase = true) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (sortState.value as? Comparator<SaleRow>)?.let { rows = rows.sortedWith(it) }
        itemsState.value = rows
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        errorState.value = ErrorFormatter.formatError(e)
    }
}
