package app.shop.ui2

import app.branches.ui.ShopUiHelpers
import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop

/**
 * Wraps a single buyer-deals load as a callable, so a coroutine launch site can hold it without
 * passing the five arguments separately.
 */
class ShopAcceptCoroutine(
    val ruleRepository: NetworkShop,
    val shop: Shop,
    val forceRefresh: Boolean,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
) {
    suspend operator fun invoke() = ShopUiHelpers.loadBuyerDeals(ruleRepository, shop, forceRefresh, loadingState, errorState)
}
