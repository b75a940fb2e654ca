package app.home

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/** Makes [shop] the session's shop (kept as the selected one), then closes the picker that [state] shows. */
class ShopSyncTask(
    private val shop: Shop,
    private val session: ShopViewModel,
    private val state: MutableState<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        session.selectShop(shop)
        session.setSelectedShop(shop.id)
        (state as MutableState<Any?>).value = false
    }
}
