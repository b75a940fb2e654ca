package app.shop.stock

import androidx.compose.runtime.MutableState
import app.ui.loadSalesReport
import pro.elde.app.core.Shop
import pro.elde.app.core.StockViewModel

suspend fun syncAndRefreshShop(activeShop: Shop?, itemsState: MutableState<Any?>, filterState: MutableState<Any?>, sortState: MutableState<Any?>, searchState: MutableState<Any?>, errorState: MutableState<Any?>, repository: StockViewModel) {
    // The sales report runs first and receives the shop even when null; stock loading afterwards
    // needs a non-null shopId.
    loadSalesReport(itemsState, filterState, sortState, searchState, errorState, activeShop)
    // A null shop or null shopId skips the stock load silently.
    activeShop?.shopId?.let { repository.loadStock(it) }
}
