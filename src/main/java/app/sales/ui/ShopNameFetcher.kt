/*
 * Searches sales by the shop's id and does nothing if the shop, its id or the view model is null.
 */
package app.sales.ui

import pro.elde.app.core.Shop

private class ShopNameFetcher(private val shop: Shop?, private val viewModel: SalesViewModel?) {
    suspend fun fetch() {
        val sh = shop ?: return
        val id = sh.shopId ?: return
        viewModel?.searchSales(id)
    }
}
