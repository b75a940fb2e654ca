/*
 * Loads the sales report for one shop into the given state holders; the shop moves from first
 * argument here to last for loadSalesReport.
 */
package app.shop.stock

import androidx.compose.runtime.MutableState
import app.ui.loadSalesReport
import pro.elde.app.core.Shop

suspend fun syncPendingStock(shop: Shop, itemsState: MutableState<Any?>, filterState: MutableState<Any?>, sortState: MutableState<Any?>, searchState: MutableState<Any?>, errorState: MutableState<Any?>) {
    loadSalesReport(itemsState, filterState, sortState, searchState, errorState, shop)
}
