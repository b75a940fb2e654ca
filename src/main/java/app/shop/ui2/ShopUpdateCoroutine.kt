package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.features.network.fetchMailbox

internal suspend fun shopUpdateCoroutine(
    shop: Shop, mailboxKey: String,
    mailbox: MutableState<String?>
) {
    // This delegates entirely to fetchMailbox, which writes results into mailbox.
    fetchMailbox(shop, mailboxKey, mailbox)
}
