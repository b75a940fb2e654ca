/*
 * Filters raw scanner reads before passing them on. Reads are dropped while scanning is in
 * progress or before the reader is ready, and repeat reads of one payload are throttled. Accepted
 * reads trigger optional haptics and a flash marker, then the current onScan callback.
 */
package app.scan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import theme.ShopColors

class ScanReportHandler(
    private val isManual: Boolean,
    private val vibrate: Boolean,
    private val haptics: HapticFeedback,
    private val scanningState: MutableState<Boolean>,
    private val readyState: State<Boolean>,
    private val lastCodeState: MutableState<Pair<String, Long>?>,
    private val beepState: MutableState<Pair<Int, Color>?>,
    private val onScan: State<(ScannedCode) -> Unit>,
) : (ScannedCode) -> Unit {
    override fun invoke(code: ScannedCode) {
        val raw = code.payload
        if (!scanningState.value && readyState.value) {
            val now = System.currentTimeMillis()
            val last = lastCodeState.value
            // The same code read again within two seconds is ignored.
            if (last?.first != raw || now - lastCodeState.value!!.second >= 2_000) {
                lastCodeState.value = raw to now
                // Manual mode never sets scanningState, so it keeps accepting reads.
                if (!isManual) scanningState.value = true
                if (vibrate) {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    // Incrementing the id gives each accepted scan a distinct pair even though the
                    // color is always ShopColors.scanFlash.
                    val nextId = (beepState.value?.first ?: 0) + 1
                    beepState.value = nextId to ShopColors.scanFlash
                }
                onScan.value.invoke(code)
            }
        }
    }
}
