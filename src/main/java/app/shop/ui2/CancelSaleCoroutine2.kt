package app.shop.ui2

import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.NetworkSaleRow

/**
 * Any failure from the RPC propagates before the success message, so the message shows only after
 * the call returns.
 */
suspend fun cancelSale(saleRow: NetworkSaleRow, messenger: ShopViewModel) {
    val id = saleRow.id
    SupabaseClients.supabase.postgrest.rpc(
        function = "network_sale_cancel",
        parameters = buildJsonObject {
            // The database function takes the sale id under the parameter name p_id.
            put("p_id", id)
        },
    )
    messenger.showMessage("Ağ satışı iptal edildi")
}

/** [cancelSale] as ShopTaskLambda (kind 3) makes it, the refresh action of a NetworkRefreshJob; the last slot (the compiled continuation) is unused. */
class CancelSaleCoroutine2(
    private val saleRow: NetworkSaleRow,
    private val messenger: ShopViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = cancelSale(saleRow, messenger)
}
