/*
 * Sends this shop's answer to another shop's guarantor request and then shows a confirmation
 * message that depends on the decision.
 */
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
                // If this call throws, the exception reaches the caller and no message is shown.
                NetworkRepository.respondToGuarantor(shop.shopId, guarantorRow.shopId, decision)
                val who = guarantorRow.name
                // The when covers all three decisions. Only the decline text leaves out the other
                // shop's name.
                val msg = when (decision)
                {
                    GuarantorDecision.MUTUAL -> "$who ile karşılıklı kefilsiniz"
                    GuarantorDecision.ACCEPT -> "$who işletmesine kefil oldunuz"
                    GuarantorDecision.DECLINE -> "İstek reddedildi"
                }
                notifier.showMessage(msg)
            }
}
