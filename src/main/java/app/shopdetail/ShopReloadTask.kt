package app.shopdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop

/** Reloads [shop] into [detail]. */
class ShopReloadTask(
    private val shop: Shop,
    private val detail: ShopDetailState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = detail.reload(shop)
}
