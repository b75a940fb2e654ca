/*
 * Suspend job that reserves one device. It sets loadingState and sends status "reserved" with the
 * trimmed customer name, phone and deposit to the "devices" row with device.id. The updated row
 * comes back and is passed to deviceRepository.updateDevice. Then it shows a message and calls
 * onSuccess. Failures go to errorState instead.
 */
package app.shop.ui4

import app.shop.SupabaseClients.supabase
import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/**
 * Mark [device] as reserved for a named customer (with an optional contact phone and deposit),
 * store the updated record and report the result.
 */
class ReserveDeviceJob(
    val deviceRepository: StockViewModel,
    val notifier: ShopViewModel,
    val onSuccess: () -> Unit,
    val loadingState: MutableState<Boolean>,
    val deposit: Double?,
    val reservedFor: MutableState<String>,
    val reservedPhone: MutableState<String>,
    val device: Device,
    val errorState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        try {
            val table = supabase.from("devices")
            val body = buildJsonObject {
                put("status", "reserved")
                put("reserved_for", reservedFor.value.trim())
                // A phone that is blank after trimming is sent as JSON null, e.g. "  " becomes
                // null.
                put("reserved_phone", reservedPhone.value.trim().ifEmpty { null })
                put("reserved_deposit", deposit)
            }
            val updated = table.update(body) {
                filter { eq("id", device.id) }
                // select() makes the update return the changed row, so the local copy matches what
                // was stored; first() throws if no row matched the id, which lands in errorState.
                select()
            }.decodeList<Device>().first()
            deviceRepository.updateDevice(updated)
            notifier.showMessage("${reservedFor.value.trim()} için ayrıldı")
            onSuccess()
        } catch (e: CancellationException) {
            // Loading is cleared here because the final reset is skipped when the exception is
            // rethrown, which lets cancellation reach the caller.
            loadingState.value = false
            throw e
        } catch (e: Exception) {
            // onSuccess is not called on failure; loading is still cleared below.
            errorState.value = ErrorFormatter.format(e)
        }
        loadingState.value = false
    }
}
