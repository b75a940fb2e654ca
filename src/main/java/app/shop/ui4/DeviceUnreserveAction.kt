package app.shop.ui4

import accessories.dialogs.ErrorFormatter
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/**
 * Sets the device back to "in_stock" on the server, then replaces the local copy with the returned
 * row; any failure, including no row coming back, only shows a message.
 */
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
            select()
        }.decodeList<Device>().first()
        store.updateDevice(updated)
        messages.showMessage("Ayırma kaldırıldı")
    } catch (e: Exception) {
        messages.showMessage(ErrorFormatter.describe(e))
    }
}
