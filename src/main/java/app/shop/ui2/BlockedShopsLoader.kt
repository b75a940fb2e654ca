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
    // An unblock failure is shown to the user but does not stop the list reload.
    runCatching { NetworkRepository.unblockShop(shop.shopId, blockedShop.shopId) }
        .onFailure { messenger.showMessage(it.userMessage()) }
    // The list is re-fetched either way; a failure here propagates to the caller.
    blockedShops.value = NetworkRepository.getBlockedShops(shop.shopId)
}
