/*
 * Saves the edited label through the store in a coroutine while busy is shown, and closes the
 * sheet only when the save succeeds; a failure leaves the sheet open with its message.
 */
package app.labeledit

import accessories.dialogs.errorMessage
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.features.belrotix.LabelStore
import pro.elde.app.features.belrotix.ShopLabel

/** The label edit sheet's save: the label's name, colour and network visibility (LabelStore.updateLabel), then the sheet closes. */
class SaveLabelAction(
    private val scope: CoroutineScope,
    private val store: LabelStore,
    private val onDismiss: () -> Unit,
    private val busy: MutableState<Boolean>,
    private val label: MutableState<ShopLabel>,
    private val error: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        busy.value = true
        // Cleared first so an earlier save's error is not shown while this one runs.
        error.value = null
        scope.launch {
            try {
                store.updateLabel(label.value)
                onDismiss()
            } catch (e: Exception) {
                error.value = errorMessage(e)
            }
            // Reached after a success or a caught exception, so busy is reset either way.
            busy.value = false
        }
    }
}
