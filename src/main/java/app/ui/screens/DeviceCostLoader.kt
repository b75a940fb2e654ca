/*
 * Fetches one device's purchase price from the device_costs table and publishes it to two Compose
 * states: the raw number and its text form. The loader does nothing when it is disabled.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import pro.elde.app.core.Device
import pro.elde.app.features.reports.DeviceCost as CostRow

class DeviceCostLoader(
    private val enabled: Boolean,
    private val device: Device,
    private val costState: MutableState<Double?>,
    private val priceTextState: MutableState<String>,
) {
    suspend fun load() {
        // When disabled, both states keep whatever values they already hold.
        if (!enabled) return
        // Any failure while fetching or decoding leaves the cost empty.
        val value = runCatching {
            SupabaseClients.supabase
                .from("device_costs")
                .select(columns = Columns.raw("device_id,purchase_price")) {
                    filter {
                        eq("device_id", device.id)
                    }
                }
                .decodeList<CostRow>()
                .firstOrNull()
                ?.purchasePrice
        }.getOrNull()
        costState.value = value
        // The price is truncated to whole units, so 1249.99 becomes "1249", and a missing price
        // gives an empty string.
        priceTextState.value = value?.toLong()?.toString().orEmpty()
    }
}
