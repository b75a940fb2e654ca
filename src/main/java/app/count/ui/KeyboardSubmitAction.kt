/*
 * Handles the keyboard action of a code-entry field. When the typed text is not blank, it clears
 * the field's error, trims the text and passes it to submitCode together with every captured
 * state, list and helper, then empties the field. Blank or whitespace-only input does nothing.
 */
package app.count.ui

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.features.count.CountRepository as CountController
import pro.elde.app.features.count.submitCode

class KeyboardSubmitAction(
    val input: MutableState<String>,
    val inputError: MutableState<String?>,
    val itemList: L0.w_2<Any?>,
    val controller: CountController,
    val extraList: L0.w_2<Any?>,
    val entries: List<Any?>,
    val selectionState: MutableState<Any?>,
    val scope: I7.x_2,
    val statusState: MutableState<Any?>,
    val messageState: MutableState<Any?>,
    val buffer: ArrayList<Any?>,
    val context: Context,
    val dialogState: MutableState<Any?>,
    val counter: B0.n0_2,
    val pendingState: MutableState<Any?>,
    val codes: Set<Any?>,
    val shop: Shop,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        // Whitespace-only input returns early, so the error message and the typed text both stay
        // as they were.
        if (!input.value.isBlank()) {
            // The old error is cleared before submitting because submitCode also receives
            // inputError and may set a new one.
            inputError.value = null
            // Only the text sent on is trimmed; for example "  AB12 " is submitted as "AB12".
            val code = input.value.trim()
            submitCode(
                itemList,
                controller,
                extraList,
                inputError,
                entries,
                selectionState,
                scope,
                statusState,
                messageState,
                buffer,
                context,
                dialogState,
                counter,
                pendingState,
                codes,
                shop,
                code,
            )
            // The field is cleared only after submitCode returns normally; if it throws, the typed
            // text remains.
            input.value = ""
        }
    }
}
