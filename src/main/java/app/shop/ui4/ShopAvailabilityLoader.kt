/*
 * Asks the repository to load stock availability only when three things hold: the query flag is
 * set, a shop id is present, and the current stock belongs to another shop. For example, stock for
 * shop A with id B triggers a load, but id A does not. The main-branch flag is false when no shop
 * is in state.
 */
package app.shop.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.shop.IntakeUiState as ShopState
import app.shop.ui.StockState
import pro.elde.app.features.accessories.ProductsViewModel as ShopRepository

internal class ShopAvailabilityLoader(
    private val `$queryShopId`: Boolean,
    private val `$shopId`: String?,
    private val `$shopRepository`: ShopRepository,
    private val `$stock`: State<StockState>,
    private val `$shopState`: MutableState<ShopState>
) {
    suspend fun load() {
        if (`$queryShopId`) {
            if (`$shopId` != null) {
                if (`$stock`.value.shopId != `$shopId`) {
                    val shop = `$shopState`.value.shop
                    val isMainBranch = shop != null && shop.isMainBranch()
                    `$shopRepository`.loadAvailability(`$shopId`, isMainBranch)
                }
            }
        }
    }
}
