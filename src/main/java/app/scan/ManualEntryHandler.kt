/*
 * Text-change callback that passes each new input string, with the enabled flag and input state,
 * to ScanScreens.filterDigits.
 */
package app.scan

import androidx.compose.runtime.MutableState
import app.ui.ScanScreens

class ManualEntryHandler(
    private val enabled: Boolean,
    private val inputState: MutableState<String>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(next: String) {
        ScanScreens.filterDigits(enabled, inputState, next)
    }
}
