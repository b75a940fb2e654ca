package app.shop.ui2

import pro.elde.app.core.Shop
import pro.elde.app.features.network.NetworkItem

/** Coroutine body that loads the given items for [shop] through [NetworkRepository]. */
internal class ShopItemsLoader(
    private val shop: Shop,
) {
    /**
     * Returns the repository result untyped; callers cast it, so a change in the repository's
     * return type only fails at the cast.
     */
    suspend fun invokeSuspend(items: List<NetworkItem>): Any? =
        NetworkRepository.loadItems(shop.shopId, items)
}
