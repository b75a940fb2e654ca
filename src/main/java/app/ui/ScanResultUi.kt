package app.ui

import androidx.compose.runtime.MutableState
import app.scan.ScannedCode
import kotlinx.coroutines.CoroutineScope

/**
 * A read code handed on to [onResult] the way the camera's report does it (app.scan.ScanReportHandler), for the scan
 * screen's other ways in (ScanHandleFunction, a link's pending code in QrCodeSubmitJob): nothing while a read is being
 * looked up ([scanning]), a sheet is open ([dialogOpen]) or a question waits ([pending]); the same code again within
 * two seconds is dropped unless [force]d. The code and its time are kept ([lastCode]), [flash] marks where it came
 * from ([source]), and outside manual entry ([isManual]) the screen counts as looking it up.
 */
fun lookupDebounced(
    isManual: Boolean,
    scope: CoroutineScope,
    scanning: MutableState<Boolean>,
    lastCode: MutableState<Pair<String, Long>?>,
    dialogOpen: MutableState<Boolean>,
    pending: MutableState<Boolean>,
    flash: MutableState<Pair<String, Long>?>,
    source: String,
    onResult: (ScannedCode) -> Unit,
    code: ScannedCode,
    force: Boolean,
) {
    if (scanning.value || dialogOpen.value || pending.value) return
    val now = System.currentTimeMillis()
    val last = lastCode.value
    if (!force && last?.first == code.payload && now - last.second < 2_000) return
    lastCode.value = code.payload to now
    if (!isManual) scanning.value = true
    flash.value = source to now
    onResult(code)
}
