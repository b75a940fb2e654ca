/*
 * Cancels a network sale by calling the network_sale_cancel RPC on the shared Supabase client,
 * sending the mailbox row's item id as the p_id parameter and suspending until the call returns.
 */
package app.shop.ui2

import app.branches.ui.callRpc
import app.branches.ui.client
import app.json.JsonObjectBuilder
import app.shop.SupabaseClients
import app.ui.JsonBuilders
import pro.elde.app.features.network.MailboxRow

internal class CancelSaleCoroutine(
    private val row: MailboxRow,
) {

    suspend operator fun invoke() {
        val saleId = row.itemId
        val supabase = client(SupabaseClients.supabase)
        val params = JsonObjectBuilder()
        JsonBuilders.putString(params, "p_id", saleId)
        callRpc(supabase, "network_sale_cancel", params.build())
    }
}
