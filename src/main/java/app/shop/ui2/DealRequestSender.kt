/*
 * Sends a deal request for a network item on behalf of a buying shop through a Supabase RPC, then
 * reports the outcome through the view model's message display.
 */
package app.shop.ui2

import app.shop.SupabaseClients
import accessories.dialogs.ErrorFormatter
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.NetworkItem

/**
 * Implements suspend (NetworkItem) -> Unit, so an instance can be passed wherever such a handler
 * is expected.
 */
class DealRequestSender(val buyer: Shop, val session: ShopViewModel) : suspend (NetworkItem) -> Unit {
    override suspend fun invoke(device: NetworkItem) {
        try {
            // The RPC receives the buyer's shop id as p_buyer and the item's device id as
            // p_device.
            SupabaseClients.supabase.postgrest.rpc(
                "network_deal_request",
                buildJsonObject {
                    put("p_buyer", buyer.shopId)
                    put("p_device", device.deviceId)
                },
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            session.showMessage(ErrorFormatter.format(e))
            return
        }

        // If showing the success message throws, the formatted error is shown instead.
        try {session.showMessage("Teyit isteği kefillere gönderildi")} catch (e: Exception){session.showMessage(ErrorFormatter.format(e))}
    }
}
