/*
 * Asks the products view model to load accessories using the shop's id and its isOwner flag.
 */
package app.sales.ui

import pro.elde.app.core.Shop
import pro.elde.app.features.accessories.ProductsViewModel

class LoadAccessoriesAction(
    private val repository: ProductsViewModel,
    private val shop: Shop,
) {
    suspend operator fun invoke() {
        repository.loadAccessories(shop.shopId, shop.isOwner)
    }
}
