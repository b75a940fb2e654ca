/*
 * Builds the device list shown after a scan, and the click handler that assigns a scanned code to
 * a device. ScanResultList emits items in a fixed order: matches with a header and a divider, then
 * others with a header, plus an empty-state item. ScannedCodeClick uses busyState as a guard and
 * passes it on to assignCode.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.scan.ScannedCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel

/** Secilen kodu cihaza baglamayi baslatir; onceki islem surerken yeni secim yok sayilir. */
class ScannedCodeClick(
    private val scope: CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val device: Device,
    private val viewModel: ShopViewModel,
    private val messageState: MutableState<String?>,
    private val note: String,
    private val codeState: MutableState<String?>,
    private val kindState: MutableState<String?>,
    private val resultState: MutableState<String?>,
    private val onDone: () -> Unit,
    private val errorState: MutableState<String?>,
) : (ScannedCode) -> Unit {
    override fun invoke(scannedCode: ScannedCode) {
        val code = scannedCode.code
        val kind = scannedCode.kind
        // The flag is set before launch, so a click is dropped, not queued, if it arrives while
        // busyState is true, even before the launched coroutine has started.
        if (!busyState.value) {
            busyState.value = true
            scope.launch {
                assignCode(
                    false, code, kind, device, viewModel, messageState, note,
                    codeState, kindState, resultState, onDone, errorState, busyState,
                )
            }
        }
    }
}

/** Tarama sonuclarinin LazyColumn icerigi: once eslesenler, sonra digerleri; cihaz yoksa bos durum. */
class ScanResultList(
    private val matches: ArrayList<Device>,
    private val others: ArrayList<Device>,
    private val devices: ArrayList<Device>,
    private val scope: CoroutineScope,
    private val scannedCode: ScannedCode,
    private val viewModel: ShopViewModel,
    private val onDone: () -> Unit,
    private val messageState: MutableState<String?>,
    private val codeState: MutableState<String?>,
    private val kindState: MutableState<String?>,
    private val emptyState: MutableState<String?>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        if (matches.isNotEmpty()) {
            listScope.item { MatchesHeader(matches) }
            // Device ids are the item keys. Compose needs keys to be unique across the whole
            // LazyColumn, so a device present in both matches and others would clash.
            listScope.items(matches, key = { it.id }) { device ->
                ScanResultRow(device, scope, scannedCode, viewModel, onDone, messageState, codeState, kindState, primary = true)
            }
            listScope.item { ResultsDivider() }
        }
        if (others.isNotEmpty()) {
            listScope.item { OtherResultsHeader() }
            listScope.items(others, key = { it.id }) { device ->
                ScanResultRow(device, scope, scannedCode, viewModel, onDone, messageState, codeState, kindState, primary = false)
            }
        }
        // This depends only on devices, not on matches or others. It can therefore appear
        // alongside their rows if those lists are filled while devices is empty.
        if (devices.isEmpty()) {
            listScope.item { EmptyScanResults(emptyState) }
        }
    }
}
