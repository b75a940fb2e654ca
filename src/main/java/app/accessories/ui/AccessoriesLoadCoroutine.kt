/*
 * Asks the products view model to load accessories for the shop, passing whether the user owns it,
 * unless stock is still loading.
 */
package app.accessories.ui

import androidx.compose.runtime.State
import app.shop.ui.StockState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.features.accessories.ProductsViewModel

internal suspend fun CoroutineScope.loadAccessories(accessoriesRepo: ProductsViewModel, shop: Shop, stockState: State<StockState>) {
    if (!stockState.value.isLoading) {
        accessoriesRepo.loadAccessories(shop.shopId, shop.isOwner())
    }
}
