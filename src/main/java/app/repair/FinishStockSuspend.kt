package app.repair

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.data.DeviceStatus
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.service.ServiceJob

/**
 * "Servisten Döndü" on a stock device's service job: the job is closed as returned (set_repair_status), the note kept
 * on it when one is written, and the device goes back to stock; then [message] says so, [onDone] gets the closed job and
 * [onDismiss] closes the sheet. A failure's message goes to [error]; [saving] is the job save's.
 */
suspend fun finishStockJob(
    job: ServiceJob,
    app: ShopViewModel,
    onDone: (ServiceJob) -> Unit,
    onDismiss: () -> Unit,
    note: MutableState<String>,
    message: MutableState<String>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    error.value = null
    val closed = mutableStateOf<ServiceJob?>(null)
    submitRepairJob(job.id, RepairIntakeModel.RETURNED, null, job.vendor, app, saving, closed, error)
    if (error.value != null) return
    try {
        note.value.trim().takeIf { it.isNotEmpty() }?.let { text ->
            SupabaseClients.client.from("service_jobs").update(buildJsonObject { put("intake_note", text) }) {
                filter { eq("id", job.id) }
            }
        }
        job.deviceId?.let { id ->
            SupabaseClients.client.from("devices").update(buildJsonObject {
                put("status", DeviceStatus.IN_STOCK.value)
            }) { filter { eq("id", id) } }
        }
        message.value = "Servisten döndü"
        onDone(closed.value ?: job)
        onDismiss()
    } catch (e: Exception) {
        error.value = accessories.dialogs.errorMessage(e)
    }
}

/** [finishStockJob] as the coroutine body ActionTask's kind 3 launches; the trailing continuation is the compiled form's. */
class FinishStockSuspend(
    private val job: ServiceJob,
    private val app: ShopViewModel,
    private val onDone: Function1<*, *>,
    private val onDismiss: Function0<*>,
    private val note: MutableState<String>,
    private val message: MutableState<String>,
    private val error: MutableState<String?>,
    private val saving: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) =
        finishStockJob(job, app, { (onDone as (ServiceJob) -> Any?)(it) }, { onDismiss() }, note, message, error, saving)
}
