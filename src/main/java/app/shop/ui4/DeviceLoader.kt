/*
 * Fetches one device by id from the devices table, but only after the shared device list has
 * loaded and only when that list does not already hold the device. The loading flag is raised
 * around the request. Success stores the decoded row, which is null when nothing matches, and
 * clears the error. Any other failure keeps the previous device and stores a formatted message.
 */
package app.shop.ui4

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.shop.ShopState as DevicesState
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.CancellationException
import pro.elde.app.core.Device

internal class DeviceLoader(
    private val `$devices`: State<DevicesState>,
    private val `$deviceId`: String,
    private val `$isLoading`: MutableState<Boolean>,
    private val `$device`: MutableState<Device?>,
    private val `$loadError`: MutableState<String?>
) {
    suspend fun load() {
        if (!`$devices`.value.loaded) {
            return
        }
        // No separate request when the device is already part of the loaded list
        if (`$devices`.value.devices.any { it.id == `$deviceId` }) {
            return
        }
        `$isLoading`.value = true
        try {
            val result = SupabaseClients.client.from("devices").select {
                filter { eq("id", `$deviceId`) }
            }
            `$device`.value = result.decodeSingleOrNull<Device>()
            `$loadError`.value = null
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a load
            // error.
            throw e
        } catch (e: Exception) {
            `$loadError`.value = ErrorFormatter.format(e)
        }
        `$isLoading`.value = false
    }
}
