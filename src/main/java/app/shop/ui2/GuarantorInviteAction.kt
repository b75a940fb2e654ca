package app.shop.ui2

import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * The "Kefil ol" request to a network shop as ShopTaskLambda (kind 2) hands it to [launchGuaranteeRequest]: the
 * guarantee asked of [target] (network_guarantor_invite, as [GuarantorInviteSender] sends it), then its message.
 * A failed call throws before the message; the last slot (the compiled continuation) is unused.
 */
class GuarantorInviteAction(
    private val shop: Shop,
    private val target: NetworkShop,
    private val messenger: ShopViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        NetworkRepository.instance.requestGuarantee(shop.id, target.id)
        messenger.showMessage("Kefillik isteği gönderildi")
    }
}
