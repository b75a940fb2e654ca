package app.shop.ui2

import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.GuarantorRow

class GuarantorDecisionHandler(
    private val shop: Shop,
    private val guarantorRow: GuarantorRow,
    private val decision: GuarantorDecision,
    private val notifier: ShopViewModel,
)
{
    suspend fun decide() {
                // The message is built only after the response call returns, so a thrown failure
                // shows no confirmation.
                NetworkService.respondToGuarantor(shop.shopId, guarantorRow.shopId, decision)
                val who = guarantorRow.name
                // Exhaustive over the three decisions; a new enum value will not compile until it
                // gets a message.
                val msg = when (decision)
                {
                    GuarantorDecision.AUTHORIZE -> "$who ile karşılıklı kefilsiniz"
                    GuarantorDecision.SECURITY -> "$who işletmesine kefil oldunuz"
                    GuarantorDecision.REJECT -> "İstek reddedildi"
                }
                notifier.showMessage(msg)
            }
}
