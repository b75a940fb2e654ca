package app.shop.ui2

import pro.elde.app.core.Shop
import pro.elde.app.features.network.MailboxRow
import app.shop.ui2.GuarantorResponse as RespondCallback

// Passes the shop id and the row's item id to NetworkApi.respondToGuarantor
suspend fun sendCancellation(save: Shop, row: MailboxRow, callback: RespondCallback) {
    // Returns when respondToGuarantor returns; whatever result there is goes to callback, not to
    // the caller.
    NetworkApi.respondToGuarantor(save.shopId, row.itemId, callback)
}
