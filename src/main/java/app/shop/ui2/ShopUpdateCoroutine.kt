/*
 * Refreshes the mailbox state by loading the shop's sale rows under mailboxKey straight into it.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.features.network.NetworkSaleRow
import pro.elde.app.features.network.loadSaleRows as fetchMailbox

internal suspend fun shopUpdateCoroutine(
    shop: Shop, mailboxKey: String,
    mailbox: MutableState<List<NetworkSaleRow>?>
) {
    fetchMailbox(shop, mailboxKey, mailbox)
}
