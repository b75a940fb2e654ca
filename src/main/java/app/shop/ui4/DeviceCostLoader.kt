/*
 * Loads one device's purchase price from the device_costs table into Compose state, run by a
 * caller as a suspend block. Success writes cost and failure writes costErr, and either way
 * costLoaded is set to true last.
 */
package app.shop.ui4

import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.features.stock.DeviceCost
import accessories.dialogs.ErrorFormatter

class DeviceCostLoader(
    private val device: Device,
    private val cost: MutableState<Double?>,
    private val costErr: MutableState<String?>,
    private val costLoaded: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val row = SupabaseClients.supabase.from("device_costs").select(Columns.raw("purchase_price")) {
                filter { eq("device_id", device.id) }
            }.decodeSingleOrNull<DeviceCost>()
            // A missing row decodes to null, so cost stays null and no error is recorded.
            cost.value = row?.purchasePrice
        } catch (e: Exception) {
            costErr.value = ErrorFormatter.format(e)
        }
        costLoaded.value = true
    }
}
