package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.scan.ConnectTagCoroutine
import app.scan.ScannedCode
import app.ui.PaddedText
import app.ui.StockScreens
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel

/**
 * A scanned code linked to [device] (ScannedCodeClick): ConnectTagCoroutine's link, [move] taking the label from a
 * device that holds it. Linked, the code is done with ([codeState], [kindState]) and [onDone] runs; held elsewhere,
 * the code stays for the question, [result] names the holder and [message] gets the [note].
 */
suspend fun assignCode(
    move: Boolean,
    code: String,
    kind: String?,
    device: Device,
    viewModel: ShopViewModel,
    message: MutableState<String?>,
    note: String,
    codeState: MutableState<String?>,
    kindState: MutableState<String?>,
    result: MutableState<String?>,
    onDone: () -> Unit,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    val held = mutableStateOf<Pair<Device, String>?>(null)
    val linked = {
        codeState.value = null
        kindState.value = null
        onDone()
    }
    ConnectTagCoroutine(device, ScannedCode(code, kind), move, viewModel, linked, error, held, busy).connect()
    held.value?.let { (_, label) ->
        codeState.value = code
        kindState.value = kind
        result.value = label
        message.value = note
    }
}

/** The scan result list's header over the devices that match the code. */
@Composable
fun MatchesHeader(matches: List<Device>) = PaddedText("Eşleşen cihazlar (${matches.size})")

/** The header over the other devices of the stock. */
@Composable
fun OtherResultsHeader() = PaddedText("Diğer cihazlar")

/** The line between the matches and the other devices. */
@Composable
fun ResultsDivider() = HorizontalDivider(Modifier.padding(vertical = 8.dp), color = MaterialTheme.colorScheme.outlineVariant)

/** No device to link the code to: the list's message, or that the stock is empty. */
@Composable
fun EmptyScanResults(message: MutableState<String?>) = Text(
    message.value ?: "Stokta cihaz yok.",
    color = MaterialTheme.colorScheme.onSurfaceVariant,
    modifier = Modifier.padding(20.dp),
)

/**
 * A device of the scan result list: tapping it links the scanned code to it ([ScannedCodeClick]); a [primary] row (a
 * match) is tinted. A failed link shows under the row.
 */
@Composable
fun ScanResultRow(
    device: Device,
    scope: CoroutineScope,
    scannedCode: ScannedCode,
    viewModel: ShopViewModel,
    onDone: () -> Unit,
    messageState: MutableState<String?>,
    codeState: MutableState<String?>,
    kindState: MutableState<String?>,
    primary: Boolean,
) {
    val busy = remember { mutableStateOf(false) }
    val result = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val click = remember(device, scannedCode) {
        ScannedCodeClick(scope, busy, device, viewModel, messageState, "Bu etiket ${device.model} cihazına taşınsın mı?", codeState, kindState, result, onDone, error)
    }
    Box(if (primary) Modifier.background(MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.4f)) else Modifier) {
        StockScreens.DeviceRow(device, busy.value) { click(scannedCode) }
    }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp)) }
}
