package app.repair

import androidx.compose.runtime.MutableState
import app.ui.loadShopJobs
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop

/**
 * Passes ui3State first, then three states, to loadShopJobs; argument order decides which state
 * receives which result.
 */
class ShopRefresher(
    private val shop: Shop,
    val ui3State: MutableState<String?>,
    val firstLive: MutableState<List<pro.elde.app.features.service.ServiceJob>?>,
    val secondLive: MutableState<String?>,
    val thirdLive: MutableState<Boolean>,
) {
    /**
     * The scope parameter is not used here.
     */
    suspend fun load(scope: CoroutineScope) {
        loadShopJobs(shop, ui3State, firstLive, secondLive, thirdLive)
    }
}
