package app.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.scan.ConnectTagCoroutine
import app.scan.ScannedCode
import app.scan.tagLoadCoroutine
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/** What the scanned code's stock dialog asks of the stock: its devices, and which of them already carry a label. */
sealed interface StockIntent {
    class LoadDevices(val shopId: String?, val state: ShopState, val tagged: MutableState<Set<String>>) : StockIntent
}

/** What the dialog asks of the shop: the scanned label put on a device ([assignTag]: moved from the device that has it). */
sealed interface IntakeIntent {
    class ConnectTag(
        val code: ScannedCode,
        val device: Device,
        val assignTag: Boolean,
        val errorMessage: MutableState<String?>,
        val pending: MutableState<Pair<Device, String>?>,
        val syncing: MutableState<Boolean>,
        val onDone: () -> Unit,
    ) : IntakeIntent
}

suspend fun StockViewModel.handleIntent(intent: StockIntent) = when (intent) {
    is StockIntent.LoadDevices -> tagLoadCoroutine(intent.shopId, this, mutableStateOf(intent.state), intent.tagged)
}

suspend fun ShopViewModel.handleIntent(intent: IntakeIntent) = when (intent) {
    is IntakeIntent.ConnectTag -> with(intent) {
        ConnectTagCoroutine(device, code, assignTag, this@handleIntent, onDone, errorMessage, pending, syncing).connect()
    }
}
