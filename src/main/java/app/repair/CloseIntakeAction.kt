/*
 * Close handler usable as a plain function: when isDone is set it only flips dismissedState to
 * true, otherwise it calls onClose.
 */
package app.repair

import androidx.compose.runtime.MutableState

internal class CloseIntakeAction(
    private val isDone: Boolean,
    private val onClose: () -> Unit,
    private val dismissedState: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        if (isDone) {
            dismissedState.value = true
            return
        }
        onClose()
    }
}
