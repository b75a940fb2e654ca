/*
 * Unblocks one shop on behalf of another and then reloads the blocked list held in Compose state.
 * The function does the work, and the suspend-lambda class wraps it so it can be launched and so
 * that reload failures become messages.
 */
package app.shop.ui2

import accessories.dialogs.toUserMessage as userMessage
import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.BlockedShop

internal suspend fun blockedShopsLoader(
    shop: Shop,
    blockedShop: BlockedShop,
    messenger: ShopViewModel,
    blockedShops: MutableState<List<BlockedShop>>
) {
    // A failed unblock is only reported and does not stop the reload below. Cancellation is
    // rethrown so the coroutine still stops.
    runCatching { NetworkRepository.unblockShop(shop.shopId, blockedShop.shopId) }
        .onFailure { if (it is kotlinx.coroutines.CancellationException) throw it; messenger.showMessage(it.userMessage()) }
    // The reload is not wrapped, so its failure propagates out of this function to the caller.
    blockedShops.value = NetworkRepository.getBlockedShops(shop.shopId)
}

/**
 * A hidden shop's "Geri al" as app/account/ui/AccountCallback (kind 6) launches it: [blockedShopsLoader] over its
 * arguments; a failure of the reload goes to [viewModel] as a message.
 */
@Suppress("UNCHECKED_CAST")
class BlockedShopsLoader(
    private val shop: Shop,
    private val blocked: BlockedShop,
    private val viewModel: ShopViewModel,
    private val list: MutableState<*>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            // The unchecked cast relies on the constructor's state holding a List<BlockedShop>. A
            // mismatch shows up only later, when the value is read as that type.
            blockedShopsLoader(shop, blocked, viewModel, list as MutableState<List<BlockedShop>>)
        } catch (e: kotlinx.coroutines.CancellationException) {
            // CancellationException is itself an Exception, so this catch must come before the
            // general one.
            throw e
        } catch (e: Exception) {
            viewModel.showMessage(e.userMessage())
        }
    }
}
