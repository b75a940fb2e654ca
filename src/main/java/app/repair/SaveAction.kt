package app.repair

import androidx.compose.runtime.MutableState
import app.actions.SaveHandler
import app.functions.Callback
import app.ui.screens.attachLabel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel

/**
 * The label entry's "Gönder" (ComposableContentLambda kind 1): binds the entered code ([payload], read as
 * [symbology]) to [device] through attachLabel with the duplicate check on, against the label [currentLabel] gives for
 * the device. Its states are the ones the "Bu Cihaza Taşı" button of the same dialog (kind 0) hands on; a tap while
 * [busy] starts nothing.
 */
class SaveAction(
    private val scope: CoroutineScope,
    private val device: Device,
    private val vm: ShopViewModel,
    private val currentLabel: Function1<Device, String?>,
    private val onSaved: Callback,
    private val busy: MutableState<Boolean>,
    private val conflict: MutableState<String?>,
    private val summary: MutableState<Triple<String, String, String>?>,
    private val tagRefresh: MutableState<Int>,
    private val reloadCount: MutableState<Int>,
    private val scanCode: MutableState<String?>,
    private val payload: MutableState<String>,
    private val symbology: MutableState<String>,
) : SaveHandler {
    override fun invoke(): Any? {
        val code = payload.value.trim()
        if (busy.value || code.isEmpty()) return Unit
        busy.value = true
        scope.launch {
            attachLabel(
                false, code, symbology.value, device, vm, conflict, currentLabel(device).orEmpty(), summary,
                tagRefresh, reloadCount, { onSaved() }, scanCode, busy,
            )
        }
        return Unit
    }
}
