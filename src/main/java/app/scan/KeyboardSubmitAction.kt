/*
 * Keyboard action callback that ignores its receiver and hands the enabled flag, submit callback,
 * code state and input state to ScanScreens.submitCode, the routine SubmitOrCloseAction also calls
 * for kinds 0 and 1.
 */
package app.scan

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.ui.ScanScreens

class KeyboardSubmitAction(
    private val enabled: Boolean,
    private val onSubmit: (String) -> Unit,
    private val codeState: MutableState<Pair<String, Long>?>,
    private val inputState: MutableState<String>,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(receiver: KeyboardActionScope) {
        ScanScreens.submitCode(enabled, onSubmit, codeState, inputState)
    }
}
