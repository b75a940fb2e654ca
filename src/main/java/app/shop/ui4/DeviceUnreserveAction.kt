/*
 * Puts a reserved device back in stock by setting status to in_stock on its row in the devices
 * table through the Supabase client, filtered by the device id. The row the server returns, not
 * the local copy, replaces the device in the store. Any exception shows the formatted error and
 * leaves the store unchanged. Unlike the other actions, this one does not touch a loading flag.
 */
package app.shop.ui4

import accessories.dialogs.ErrorFormatter
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

internal suspend fun deviceUnreserveAction(
    store: StockViewModel,
    messages: ShopViewModel,
    device: Device
) {
    try {
        val updated = SupabaseClients.supabase.from("devices").update(buildJsonObject {
            put("status", "in_stock")
        }) {
            filter { eq("id", device.id) }
            // select() asks the update to return the changed row; if no row matches the id,
            // first() throws and the catch reports it.
            select()
        }.decodeList<Device>().first()
        store.updateDevice(updated)
        messages.showMessage("Ayırma kaldırıldı")
    } catch (e: Exception) {
        messages.showMessage(ErrorFormatter.describe(e))
    }
}

/** [deviceUnreserveAction] in the launched form (app/account/ui/AccountCallback, kind 14: the device page's "Ayırmayı kaldır"). */
class DeviceUnreserveAction(
    private val store: StockViewModel,
    private val messages: ShopViewModel,
    private val device: Device,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = deviceUnreserveAction(store, messages, device)
}
