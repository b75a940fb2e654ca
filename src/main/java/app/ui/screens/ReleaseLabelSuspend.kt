/*
 * Releases a device's QR label through a "release_qr" remote call on the Supabase client. On
 * success it clears summary and conflict, runs confirmDelete with the callback and scan code, and
 * shows a message. Non-cancelling failures are formatted into conflict. DeviceRequestLambda runs
 * the same call as a coroutine body over its captured states.
 */
package app.ui.screens

import accessories.dialogs.formatError
import androidx.compose.runtime.MutableState
import app.branches.ui.clientFor
import app.branches.ui.confirmDelete
import app.branches.ui.rpc
import app.shop.SupabaseClients
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import java.util.concurrent.CancellationException

internal suspend fun releaseLabel(
    vm: ShopViewModel,
    device: Device,
    summary: MutableState<Triple<String, String, String>?>,
    conflict: MutableState<String?>,
    tagCallback: () -> Unit,
    scanCode: MutableState<String?>,
    isAssigning: MutableState<Boolean>,
) {
    try {
        // The call body carries only the device id, under p_device.
        clientFor(SupabaseClients.supabase).rpc(
            "release_qr",
            buildJsonObject {
                put("p_device", device.id)
            },
        )
        // These steps run only when rpc returns without throwing.
        summary.value = null
        conflict.value = null
        confirmDelete(tagCallback, scanCode)
        vm.showMessage("Etiket kaldırıldı")
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates instead of becoming a conflict message.
        throw e
    } catch (e: Exception) {
        conflict.value = formatError(e)
    }
    // Reset after success or a caught failure; a rethrown cancellation skips this line.
    isAssigning.value = false
}

/** [releaseLabel] as the coroutine body ActionTask's kind 0 launches; the trailing continuation is the compiled form's. */
class DeviceRequestLambda(
    private val vm: ShopViewModel,
    private val device: Device,
    private val summary: MutableState<Triple<String, String, String>?>,
    private val conflict: MutableState<String?>,
    private val tagCallback: Function0<*>,
    private val scanCode: MutableState<String?>,
    private val isAssigning: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * tagCallback is a Function0<*>, so wrapping it discards its result to match the () -> Unit
     * parameter. The scope argument is unused.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) =
        releaseLabel(vm, device, summary, conflict, { tagCallback() }, scanCode, isAssigning)
}
