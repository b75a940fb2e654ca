/*
 * Sends the shop's answer to a guarantor request, then shows a Turkish confirmation. Mutual or
 * accepted answers name the requester, and a decline gets a plain notice. The message appears only
 * after the network call returns.
 */
package app.shop.ui2

import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

class GuarantorStatusNotifier(private val shop: Shop, private val request: ResultState, private val action: GuarantorAction, private val messenger: ShopViewModel) {

    suspend fun notify() {
        NetworkRepository.respondToGuarantor(shop.shopId, request.id, action)
        val name = request.name
        val message = when (action) {
            GuarantorAction.MUTUAL -> "$name ile karşılıklı kefilsiniz"
            GuarantorAction.ACCEPT -> "$name işletmesine kefil oldunuz"
            GuarantorAction.DECLINE -> "İstek reddedildi"
        }
        messenger.showMessage(message)
    }
}
