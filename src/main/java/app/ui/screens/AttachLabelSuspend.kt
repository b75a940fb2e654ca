/*
 * Assigns a QR value to a device serial and reports the result through the Compose states it is
 * given. attachLabel clears any earlier conflict, then checks for a tag conflict unless counting.
 * If there is none, it calls ScanRepository.assignQr, refreshes tag info and runs confirmDelete
 * with the callback and scan code. A DeviceLabelException fills summary, and other non-cancelling
 * failures are formatted into conflict. AttachLabelSuspend runs the same call as a coroutine body
 * over its captured states.
 */
package app.ui.screens

import accessories.dialogs.formatError
import androidx.compose.runtime.MutableState
import app.branches.ui.checkTagConflict
import app.branches.ui.confirmDelete
import app.branches.ui.refreshTagInfo
import app.scan.DeviceLabelException
import app.scan.ScanRepository
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import java.util.concurrent.CancellationException

internal suspend fun attachLabel(
    isCounting: Boolean,
    serial: String,
    qr: String,
    device: Device,
    vm: ShopViewModel,
    conflict: MutableState<String?>,
    tagCode: String,
    summary: MutableState<Triple<String, String, String>?>,
    tagRefresh: MutableState<Int>,
    reloadCount: MutableState<Int>,
    tagCallback: () -> Unit,
    scanCode: MutableState<String?>,
    isAssigning: MutableState<Boolean>,
) {
    // Cleared first, so a conflict left by a previous attempt does not stay visible after this one
    // succeeds.
    conflict.value = null
    try {
        // When isCounting is true the check is skipped and dup is null, so the assignment always
        // goes ahead.
        val dup =
            if (isCounting) {
                null
            } else {
                checkTagConflict(tagCode, serial)
            }
        if (dup != null) {
            conflict.value = dup
        } else {
            ScanRepository.assignQr(device.id, serial, qr, isCounting, false)
            // These steps run only after assignQr returns without throwing; a throw skips all of
            // them.
            summary.value = null
            refreshTagInfo(device, tagRefresh, reloadCount)
            confirmDelete(tagCallback, scanCode)
            vm.showMessage("Etiket bağlandı")
        }
    } catch (e: DeviceLabelException) {
        // Summary holds (serial, qr, label), for example ("S1", "Q1", e.label), while conflict
        // stays null from the reset at the start.
        summary.value = Triple(serial, qr, e.label)
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates instead of being formatted into conflict by the
        // generic catch below.
        throw e
    } catch (e: Exception) {
        conflict.value = formatError(e)
    }
    // Reached after each caught outcome, but a rethrown cancellation skips it and leaves
    // isAssigning unchanged.
    isAssigning.value = false
}

/** [attachLabel] as the coroutine body ActionLambda2 launches; the trailing continuation is the compiled form's. */
class AttachLabelSuspend(
    private val isCounting: Boolean,
    private val serial: String,
    private val qr: String,
    private val device: Device,
    private val vm: ShopViewModel,
    private val conflict: MutableState<String?>,
    private val tagCode: String,
    private val summary: MutableState<Triple<String, String, String>?>,
    private val tagRefresh: MutableState<Int>,
    private val reloadCount: MutableState<Int>,
    private val tagCallback: app.functions.Callback,
    private val scanCode: MutableState<String?>,
    private val isAssigning: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and tagCallback is wrapped in a lambda to fit the () -> Unit
     * parameter.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) =
        attachLabel(isCounting, serial, qr, device, vm, conflict, tagCode, summary, tagRefresh, reloadCount, { tagCallback() }, scanCode, isAssigning)
}
