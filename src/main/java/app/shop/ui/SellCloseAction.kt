package app.shop.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.util.ClickGuard as DialogTapGuard

class SellCloseAction : () -> Unit {
    private val submitting: MutableState<Boolean>
    private val allowClose: Boolean
    private val dismissed: MutableState<Boolean>
    private val guard: DialogTapGuard
    private val onClose: () -> Unit

    // Tells apart the screens this close action belongs to; both behave the same.
    private val kind: Int

    constructor(
        allowClose: Boolean,
        onClose: () -> Unit,
        submitting: MutableState<Boolean>,
        guard: DialogTapGuard,
        dismissed: MutableState<Boolean>,
        kind: Int,
    ) {
        this.submitting = submitting
        this.allowClose = allowClose
        this.onClose = onClose
        this.dismissed = dismissed
        this.guard = guard
        this.kind = kind
    }

    override fun invoke() {
        // Closing is ignored while a submission is running.
        if (!submitting.value) {
            if (allowClose) {
                dismissed.value = true
                // Block dialog taps until the guard is reset.
                guard.timestamp = Long.MAX_VALUE
            } else {
                // Without allowClose the sheet closes at once and the guard is left untouched.
                onClose()
            }
        }
    }

    companion object {
        /** The close button's content (AccessoriesContent draws the button over this action). */
        @JvmField val CONTENT: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Kapat") }
    }
}
