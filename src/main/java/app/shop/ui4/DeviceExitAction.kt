package app.shop.ui4

import accessories.dialogs.errorMessage
import androidx.compose.runtime.MutableState
import app.shop.StockStatus
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/** Why a device leaves the stock, as devices.exit_reason keeps it (the stock exit report reads "other" as "Diğer"). */
enum class ExitReason(val code: String) {
    OTHER("other"),
}

/**
 * A device taken out of the stock (ActionTask's kind 5): its row gets status "removed", [reason] and [note] (none when
 * blank); the stock list drops it and the shop is told ("Stoktan çıkarıldı"), and [removed] holds the device as it is
 * now. A failure's message goes to [error]; [saving] is up while it runs. The trailing continuation is the compiled form's.
 */
class DeviceExitAction(
    private val stock: StockViewModel,
    private val device: Device,
    private val session: ShopViewModel,
    private val reason: ExitReason,
    private val saving: MutableState<Boolean>,
    private val note: String,
    private val error: MutableState<String?>,
    private val removed: MutableState<Device?>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        saving.value = true
        error.value = null
        try {
            SupabaseClients.client.from("devices").update(buildJsonObject {
                put("status", StockStatus.REMOVED.value)
                put("exit_reason", reason.code)
                put("exit_note", note.ifBlank { null })
            }) { filter { eq("id", device.id) } }
            stock.removeDevice(device.id)
            removed.value = device.copy(status = StockStatus.REMOVED, exitReason = reason.code, exitNote = note.ifBlank { null })
            session.showMessage(StockStatus.REMOVED.label)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            error.value = errorMessage(e)
        } finally {
            saving.value = false
        }
    }
}
