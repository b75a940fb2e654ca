/*
 * Holds a shop and four mutable Compose states so that calling the suspending load later runs
 * loadShopJobs on them, in the order they were given.
 */
package app.repair

import androidx.compose.runtime.MutableState
import app.ui.loadShopJobs
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop

class ShopLoader(
    private val shop: Shop,
    val firstLive: MutableState<String?>,
    val secondLive: MutableState<List<pro.elde.app.features.service.ServiceJob>?>,
    val thirdLive: MutableState<String?>,
    val fourthLive: MutableState<Boolean>,
) {
    suspend fun load(scope: CoroutineScope) {
        loadShopJobs(shop, firstLive, secondLive, thirdLive, fourthLive)
    }
}
