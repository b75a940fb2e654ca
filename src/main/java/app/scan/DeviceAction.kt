package app.scan

import androidx.compose.runtime.MutableState
import app.ui.StockScreens
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel

/**
 * A device row's tap in the scanned code's device list (deviceListItemContent): the code is linked to [device]
 * as the sale dialog links it (StockScreens.launchOnce, without moving a label held elsewhere): [syncing] while
 * it runs, the failure into [errorMessage], a label held by another device into [pending] for the question.
 */
fun deviceAction(
    device: Device,
    scope: CoroutineScope,
    syncing: MutableState<Boolean>,
    code: ScannedCode,
    client: ShopViewModel,
    onDone: () -> Unit,
    errorMessage: MutableState<String?>,
    pending: MutableState<Pair<Device, String>?>,
): () -> Unit = { StockScreens.launchOnce(scope, syncing, code, client, onDone, errorMessage, pending, device, false) }
