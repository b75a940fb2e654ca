package app.shop.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel as ShopStore
import app.shop.ui2.NetworkApi.Companion as ShopRepository

/** Sets [loading] while the shop call runs, ignores a failure of it and then refreshes [store]. */
class ShopActionCoroutine(
    private val store: ShopStore,
    private val loading: MutableState<Boolean>,
    private val shop: Shop,
    private val shopName: String,
) : suspend (CoroutineScope) -> Unit {
    /** As LaunchCoroutineAction builds it to launch: with the compiled lambda's continuation last, unused. */
    constructor(
        store: ShopStore, loading: MutableState<Boolean>, shop: Shop, shopName: String,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(store, loading, shop, shopName)

    /**
     * The scope is not used; the steps run in order inside the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        // A failed clear is swallowed, so the refresh and the reset of loading still run after an
        // error.
        runCatching { ShopRepository.clearShopPhoto(shop.shopId, shopName) }
        store.refreshAccess()
        loading.value = false
    }
}
