package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.service.ui.ServiceTimeline
import app.shop.FormatUtils
import app.shop.IntakeUiState
import app.shop.ui4.DeviceCostLoader
import app.shop.ui4.DeviceListLoader
import app.shop.ui4.GatedSyncCoroutine
import app.shop.ui4.TimelineEvent
import app.ui.screens.DevicePricesContent
import app.ui.screens.ShopActionTask
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * The device's history (DeviceListLoader: timeline, changes, trade-in origin, service jobs), newest
 * first under DevicePricesContent's header; the first three until "Tümünü gör".
 */
@Composable
fun showDeviceHistory(device: Device) {
    val history = remember(device.id) { mutableStateOf<List<TimelineEvent>>(emptyList()) }
    LaunchedEffect(device) { DeviceListLoader(device, history)(this) }
    val expanded = remember { mutableStateOf(true) }
    val showAll = remember { mutableStateOf(false) }
    val events = history.value
    DevicePricesContent(expanded.value && !showAll.value && events.size > 3, expanded, showAll, 1)
    if (!expanded.value) return
    ServiceTimeline.TimelineList(events, showAll.value)
}

/** The other branches of the selected shop's business: where a device can be sent. */
fun sameBusinessBranches(state: IntakeUiState): List<Shop> = state.shop?.let { s ->
    val business = s.businessId ?: s.id
    state.shops.filter { it.id != s.id && (it.businessId ?: it.id) == business }
}.orEmpty()

/**
 * Sending the device to another branch of the business (ShopActionTask kind 9: TransferDeviceAction, transfer_device); a
 * failure stays in the dialog, [onMoved] once the device went.
 */
@Composable
fun showMoveDevice(device: Device, app: ShopViewModel, onDismiss: () -> Unit, onMoved: () -> Unit) {
    val branches = sameBusinessBranches(app.state.collectAsState().value)
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = { if (!busy.value) onDismiss() },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss, enabled = !busy.value) { Text("Vazgeç") } },
        title = { Text("Hangi şubeye gönderilsin?") },
        text = {
            Column {
                branches.forEach { branch: Shop ->
                    Text(
                        branch.name,
                        Modifier.fillMaxWidth()
                            .clickable(enabled = !busy.value) {
                                error.value = null
                                ShopActionTask(scope, app, branch, n6.a_2 { onMoved() }, busy, device, error).invoke()
                            }
                            .padding(vertical = 14.dp),
                    )
                    HorizontalDivider()
                }
                error.value?.let { Text(it, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.error) }
            }
        },
    )
}

/**
 * The BTK registry check of [imei] as the device forms replay it (MultiActionLambda): with [enabled] and a valid IMEI it runs
 * (GatedSyncCoroutine) and [onResult] hears the answer; a spinner while it runs, a failure's message after.
 */
@Composable
fun showImeiCheck(imei: String, app: ShopViewModel, enabled: Boolean, onResult: (Any?) -> Unit) {
    val syncing = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(imei, enabled) { GatedSyncCoroutine(enabled, imei, app, onResult, syncing, error)(this) }
    if (syncing.value) androidx.compose.material3.CircularProgressIndicator(Modifier.size(20.dp))
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
}

/**
 * The BTK registry query of [imei] (the device dialogs' "BTK kaydını sorgula"): [onResult] hears the answer (a
 * [pro.elde.app.features.stock.BtkResult]); a failure goes to [error]; [loading] is up while it runs.
 */
suspend fun loadBtkResult(
    imei: String,
    app: ShopViewModel,
    onResult: (Any?) -> Unit,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    error: androidx.compose.runtime.MutableState<String?>,
) {
    loading.value = true
    error.value = null
    try {
        onResult(pro.elde.app.features.stock.BtkService().request(imei, pro.elde.app.features.stock.BtkResult.serializer()))
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = accessories.dialogs.ErrorFormatter.format(e)
    } finally {
        loading.value = false
    }
}

/**
 * The device's purchase price once shown (app/shop/dispatch/ActionDispatcher.java, kind 19): loaded from device_costs,
 * with the profit over the list price when both are known; a tap hands on (hides it again).
 */
@Composable
fun showCostSummary(device: Device, onHide: () -> Any?) {
    val cost = remember(device.id) { mutableStateOf<Double?>(null) }
    val error = remember(device.id) { mutableStateOf<String?>(null) }
    val loaded = remember(device.id) { mutableStateOf(false) }
    LaunchedEffect(device.id) { DeviceCostLoader(device, cost, error, loaded)(this) }
    val price = device.listPrice
    Column(Modifier.fillMaxWidth().clickable { onHide() }.padding(vertical = 6.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text("Alış fiyatı", Modifier.weight(1f))
            when {
                error.value != null -> Text(error.value!!, color = MaterialTheme.colorScheme.error)
                else -> Text(cost.value?.let { FormatUtils.formatLira(it) } ?: if (loaded.value) "Girilmemiş" else "…",
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        val c = cost.value
        if (c != null && price != null) Row(Modifier.fillMaxWidth().padding(top = 6.dp)) {
            Text("Kâr", Modifier.weight(1f))
            Text(FormatUtils.formatLira(price - c), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
