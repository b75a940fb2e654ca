/*
 * With no shop id it unsubscribes from repository updates. Otherwise it registers a block with
 * repository.update that reloads stock, sales, labels, and products when accessories are enabled.
 */
package app.loading

import app.sales.ui.SalesViewModel
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.belrotix.LabelStore

class ShopSyncer(
    private val shop: Shop?,
    private val core: ShopViewModel,
    private val appState: StockViewModel,
    private val shopLoader: SalesViewModel,
    private val accessories: ProductsViewModel,
    private val labelStore: LabelStore,
) {
    suspend operator fun invoke() {
        val shopId = shop?.shopId
        if (shopId == null) {
            core.repository.unsubscribe()
            return
        }
        core.repository.update(shopId) {
            // When the block runs it rereads the shop and skips if none is loaded or the id
            // differs, so data is never loaded for a shop no longer selected.
            val shop = core.stateFlow.value.shop ?: return@update
            if (shop.shopId != shopId) return@update
            appState.loadStock(shopId)
            shopLoader.searchSales(shopId)
            if (shop.accessoriesEnabled) {
                accessories.loadProducts(shopId, shop.isOwner())
            }
            labelStore.refresh(shopId)
        }
    }
}
