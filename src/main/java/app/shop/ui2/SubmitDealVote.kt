/*
 * Sends a rejecting vote on a mailbox deal through the network_deal_vote remote call. The shop is
 * the guarantor and the row's item is the deal.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import app.branches.ui.remoteCall
import app.branches.ui.supabaseClient
import app.shop.SupabaseClients
import app.ui.putStringOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.features.network.MailboxRow
import pro.elde.app.features.network.timeFormatter

/**
 * Ret oyu: p_approve her zaman false; not boşsa null gönderilir.
 */
suspend fun submitDealVote(
    shop: Shop,
    row: MailboxRow,
    noteState: MutableState<String>,
) {
    val shopId = shop.shopId
    val itemId = row.itemId
    val formatter = timeFormatter

    // The note is trimmed first, so a note made only of spaces is treated as empty.
    val note = noteState.value.trim().ifEmpty { null }
    val client = supabaseClient(SupabaseClients.supabase)
    remoteCall(client, "network_deal_vote", buildJsonObject {
        put("p_guarantor", shopId)
        put("p_deal", itemId)
        put("p_approve", false)
        putStringOrNull("p_note", note)
    })
}
