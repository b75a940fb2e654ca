/*
 * Attaches a sale to a buyer shop through the remote call network_sale_attach. It then shows a
 * message saying the buyer's approval is awaited. attachSale is the only entry point, and it
 * builds a fresh job for each request.
 */
package app.shop.ui2

import app.shop.SupabaseClients
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.NetworkBuyer

private class SaleAttachJob(
    private val saleId: String,
    private val buyer: NetworkBuyer,
    private val notifier: ShopViewModel,
) {
    suspend fun run() {
        val client =
            ClientKt.client(SupabaseClients.supabase)
        val v =
            buildJsonObject {
                // These two keys carry the sale id and the buyer's id as the call's named
                // arguments.
                put("p_sale", saleId)
                put("p_buyer", buyer.id)
            }

        RemoteCallKt.Companion.call(client, "network_sale_attach", v)
        // This line is reached only if the call returns without throwing. Any exception propagates
        // to attachSale's caller, and no message is shown.
        notifier.showMessage("${buyer.name} onayı bekleniyor")
    }
}

/** A sale marked as sold to [buyer], a shop of the network (NetworkSaleSection's "Ağdaki bir işletmeye sattım"): [SaleAttachJob]. */
internal suspend fun attachSale(saleId: String, buyer: NetworkBuyer, notifier: ShopViewModel) = SaleAttachJob(saleId, buyer, notifier).run()
