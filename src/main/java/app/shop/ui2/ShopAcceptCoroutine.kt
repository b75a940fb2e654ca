/*
 * Wraps a call to loadTrust as a suspend invocable object, passing it the repository, shop,
 * refresh flag and the two state holders it fills.
 */
package app.shop.ui2

import app.branches.ui.loadTrust
import pro.elde.app.features.network.DealRow
import pro.elde.app.features.network.ShopTrust
import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop

class ShopAcceptCoroutine(
    val ruleRepository: NetworkShop,
    val shop: Shop,
    val forceRefresh: Boolean,
    val loadingState: MutableState<ShopTrust?>,
    val errorState: MutableState<List<DealRow>>,
) {
    suspend operator fun invoke() = loadTrust(ruleRepository, shop, forceRefresh, loadingState, errorState)
}
