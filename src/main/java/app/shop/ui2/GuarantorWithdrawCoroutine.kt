/*
 * Withdraws a guarantor link between two shops through the network_guarantor_withdraw RPC on the
 * shared Supabase client, suspending until the call returns.
 */
package app.shop.ui2

import app.branches.ui.callRpc
import app.branches.ui.client
import app.json.JsonObjectBuilder
import app.shop.SupabaseClients
import app.ui.JsonBuilders
import pro.elde.app.core.Shop
import pro.elde.app.features.network.MailboxRow

internal class GuarantorWithdrawCoroutine(
    private val shop: Shop,
    private val row: MailboxRow,
) {

    suspend operator fun invoke() {
        val shopId = shop.shopId
        // The mailbox row's item id is taken as the other shop's id and sent as p_other, beside
        // the current shop's id as p_me.
        val otherShopId = row.itemId
        val supabase = client(SupabaseClients.supabase)
        val params = JsonObjectBuilder()
        JsonBuilders.putString(params, "p_me", shopId)
        JsonBuilders.putString(params, "p_other", otherShopId)
        callRpc(supabase, "network_guarantor_withdraw", params.build())
    }
}
