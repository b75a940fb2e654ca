package app.shop.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.BlockedShop
import kotlin.coroutines.Continuation

/**
 * A hidden shop's "Geri al" as app/account/ui/AccountCallback (kind 6) launches it: shows [blocked] again to [shop]
 * and reloads the hidden shops into [list]; a failure's message goes to [viewModel].
 */
@Suppress("UNCHECKED_CAST")
class BlockedShopsLoader(
    private val shop: Shop,
    private val blocked: BlockedShop,
    private val viewModel: ShopViewModel,
    private val list: MutableState<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            NetworkApi.unblockShop(shop.shopId, blocked.shopId)
            (list as MutableState<List<BlockedShop>>).value = NetworkApi.instance.getBlockedShops(shop.shopId)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.showMessage(accessories.dialogs.ErrorFormatter.describe(e))
        }
    }
}
