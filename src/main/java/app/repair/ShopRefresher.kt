/*
 * Holds a shop and four Compose states and is itself a suspending function of CoroutineScope, so
 * it can be passed wherever such a block is expected; invoking it runs load, which hands the shop
 * and states to loadShopJobs in declaration order.
 */
package app.repair

import androidx.compose.runtime.MutableState
import app.ui.loadShopJobs
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop

class ShopRefresher(
    private val shop: Shop,
    val ui3State: MutableState<String?>,
    val firstLive: MutableState<List<pro.elde.app.features.service.ServiceJob>?>,
    val secondLive: MutableState<String?>,
    val thirdLive: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** As ShopLaunchAction builds it to launch: with the compiled lambda's continuation last, unused. */
    constructor(
        shop: Shop, ui3State: MutableState<String?>, firstLive: MutableState<List<pro.elde.app.features.service.ServiceJob>?>,
        secondLive: MutableState<String?>, thirdLive: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(shop, ui3State, firstLive, secondLive, thirdLive)

    /**
     * Calling the object as a function does exactly what load does with the same scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = load(scope)

    suspend fun load(scope: CoroutineScope) {
        // The scope is not passed on; only the shop and the four states reach loadShopJobs.
        loadShopJobs(shop, ui3State, firstLive, secondLive, thirdLive)
    }
}
