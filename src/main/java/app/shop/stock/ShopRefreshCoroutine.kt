/*
 * Loads stock for the active shop only while the repository state reports nothing loaded; a null
 * shop or shopId skips it.
 */
package app.shop.stock

import androidx.compose.runtime.State
import app.shop.ShopState
import pro.elde.app.core.Shop
import pro.elde.app.core.StockViewModel

suspend fun refreshShop(activeShop: Shop?, repoState: State<ShopState>, repository: StockViewModel) {
    if (!repoState.value.loaded) {
        activeShop?.shopId?.let { repository.loadStock(it) }
    }
}
