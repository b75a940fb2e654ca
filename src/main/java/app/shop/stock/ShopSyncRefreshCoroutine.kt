/*
 * Loads the sales report and then the stock for one shop, and wraps that sequence in an object
 * that captures the arguments up front for a later launch. Because both calls sit in one suspend
 * function, the stock load starts only after loadSalesReport returns.
 */
package app.shop.stock

import androidx.compose.runtime.MutableState
import app.ui.loadSalesReport
import pro.elde.app.core.Shop
import pro.elde.app.core.StockViewModel

suspend fun syncAndRefreshShop(activeShop: Shop?, itemsState: MutableState<Any?>, filterState: MutableState<Any?>, sortState: MutableState<Any?>, searchState: MutableState<Any?>, errorState: MutableState<Any?>, repository: StockViewModel) {
    loadSalesReport(itemsState, filterState, sortState, searchState, errorState, activeShop)
    // Unlike refreshShop, this loads stock whatever the loaded flag says; a null shop or shopId
    // skips only this step, while the report call above still gets the null shop.
    activeShop?.shopId?.let { repository.loadStock(it) }
}

/** [syncAndRefreshShop] as ShopTaskLambda (kind 12) launches it; the last slot (the compiled continuation) is unused. */
class ShopSyncRefreshCoroutine(
    private val activeShop: Shop?,
    private val itemsState: MutableState<Any?>,
    private val filterState: MutableState<Any?>,
    private val sortState: MutableState<Any?>,
    private val searchState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val repository: StockViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored, so each call reruns the whole sequence with the captured values.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        syncAndRefreshShop(activeShop, itemsState, filterState, sortState, searchState, errorState, repository)
}
