/*
 * Runs one product sync for a shop. It returns without calling syncShop when the shop is null or
 * accessoriesEnabled is false; otherwise it passes the shop id and the owner flag.
 */
package app.shop.ui

import pro.elde.app.core.Shop
import pro.elde.app.features.accessories.ProductsViewModel as ProductStore

class ShopSyncTask {
    private val `$repository`: ProductStore
    private val `$shop`: Shop?
    constructor(shop: Shop?, repository: ProductStore) {
        `$repository` = repository
        `$shop` = shop
    }

    suspend fun run() {
        val current = `$shop` ?: return
        if (!current.accessoriesEnabled) {
            return
        }
        `$repository`.syncShop(current.shopId, current.isOwner())
    }
}
