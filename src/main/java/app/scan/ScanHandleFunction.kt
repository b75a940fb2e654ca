/*
 * Scan callback that forwards each ScannedCode to lookupDebounced. With it go the manual flag,
 * coroutine scope, the scanning, last-code, dialog, pending and flash states, the source string
 * and the result callback, with false as the final argument.
 */
package app.scan

import androidx.compose.runtime.MutableState
import app.ui.lookupDebounced
import kotlinx.coroutines.CoroutineScope

class ScanHandleFunction(
    private val isManual: Boolean,
    private val scope: CoroutineScope,
    private val scanningState: MutableState<Boolean>,
    private val lastCodeState: MutableState<Pair<String, Long>?>,
    private val dialogState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
    private val flashState: MutableState<Pair<String, Long>?>,
    private val source: String,
    private val onResult: (ScannedCode) -> Unit,
) : (ScannedCode) -> Unit {
    override fun invoke(code: ScannedCode) {
        lookupDebounced(isManual, scope, scanningState, lastCodeState, dialogState, pendingState, flashState, source, onResult, code, false)
    }
}
