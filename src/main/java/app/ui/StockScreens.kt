/*
 * Shows a full-width dialog for linking a scanned code to a device from the shop's stock, with a
 * confirmation prompt and the row drawn for each device. stockDialog collects the shop and stock
 * view-model states and asks the stock model to load devices whenever the shop id changes. It then
 * filters and splits that list and hands it to ProductSaleContent with its local state holders.
 * Picking a device, or confirming the prompt, goes through launchOnce, which sends a ConnectTag
 * intent to the shop view model on a coroutine. The dialog, the prompt and that intent all share
 * the syncing, pending and error holders, so each must stay the same remembered instance.
 */
package app.ui

import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.collectAsState as collectState
import util.matchesSearch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.paywall.needsPaywall
import app.scan.ScannedCode
import shared.DeviceStatus
import app.shop.IntakeIntent
import app.shop.StockIntent
import app.shop.handleIntent
import app.shop.FormatUtils.formatPrice
import app.shop.ui.ProductSaleContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.R
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

internal object StockScreens {
    @Composable
    fun stockDialog(
        code: ScannedCode,
        shopViewModel: ShopViewModel,
        stock: StockViewModel,
        onDone: () -> Unit,
        onClose: () -> Unit,
    ) {
        // Nothing is rendered unless needsPaywall returns true; onClose is passed so that call can
        // use it.
        if (!needsPaywall(shopViewModel, onClose)) return

        val intakeState = shopViewModel.state.collectState()
        val stockState = stock.state.collectState()
        // This is null when no shop is set; it still keys the load effect below, so a change of
        // shop reloads the list.
        val shopId = intakeState.value.shop?.shopId

        // These holders are remembered across recompositions and handed by reference to
        // ProductSaleContent and to ConnectTag; selected holds device ids.
        val searchQuery = remember { mutableStateOf("") }
        val selected = remember { mutableStateOf<Set<String>>(emptySet()) }
        val pending = remember { mutableStateOf<Pair<Device, String>?>(null) }
        val errorMessage = remember { mutableStateOf<String?>(null) }
        val syncing = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()

        // This runs again only when shopId changes, and it passes the selected holder itself along
        // with the current stock state.
        LaunchedEffect(shopId) {
            stock.handleIntent(StockIntent.LoadDevices(shopId, stockState.value, selected))
        }

        val devices = stockState.value.devices
        // Sold devices never appear. The rest are kept when the query is blank or when
        // matchesSearch accepts the "brand model" text, so brand Apple with model iPhone 13 is
        // checked as "Apple iPhone 13".
        val available = devices.filter { it.status != DeviceStatus.SOLD }
        val filtered = available.filter { device ->
            searchQuery.value.isBlank() || matchesSearch("${device.brand} ${device.model}", searchQuery.value)
        }
        // Splits the filtered list by whether each id is in selected, so every shown device lands
        // in exactly one of inStock or onList.
        val inStock = filtered.filterNot { it.id in selected.value }
        val onList = filtered.filter { it.id in selected.value }

        Dialog(
            onDismissRequest = onClose,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            // Proceeding with a device starts the link with assignTag false; the confirmation
            // prompt below repeats it with true.
            ProductSaleContent(
                inStock = inStock,
                onProceed = {
                    launchOnce(
                        scope, syncing, code, shopViewModel, onDone,
                        errorMessage, pending, it, false,
                    )
                },
                onList = onList,
                devices = filtered,
                onCancel = onClose,
                searchQuery = searchQuery,
                syncing = syncing,
                pending = pending,
                errorMessage = errorMessage,
            )
        }

        // Shown while pending holds a device and message; the message becomes the title, and
        // dismissing or cancelling clears pending without starting a link.
        pending.value?.let { (device, message) ->
            AlertDialog(
                onDismissRequest = { pending.value = null },
                confirmButton = {
                    TextButton(
                        onClick = {
                            launchOnce(
                                scope, syncing, code, shopViewModel, onDone,
                                errorMessage, pending, device, true,
                            )
                        },
                        enabled = !syncing.value,
                    ) {
                        Text(stringResource(R.string.assign_label_confirm))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { pending.value = null }) {
                        Text(stringResource(R.string.cancel))
                    }
                },
                title = { Text(message) },
            )
        }
    }

    /** [deviceRow] under the name the scanned code's device list calls (app/scan/DeviceListItemContent.kt). */
    @JvmStatic // ScreenAction (kind 3) calls it from Java, its callback returning a value
    @Composable
    fun DeviceRow(device: Device, disabled: Boolean, onClick: () -> Any?) = deviceRow(device, disabled) { onClick() }

    /**
     * Draws one stock row with the brand logo, model, a details line and the list price, followed
     * by a divider; clicks are ignored when disabled.
     */
    @Composable
    fun deviceRow(
        device: Device,
        disabled: Boolean,
        onClick: () -> Unit,
    ) {
        Column {
            Row(
                Modifier.fillMaxWidth().clickable(enabled = !disabled, onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BrandLogo(device.brand, 40.dp)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(
                        device.model,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Joins only the parts that exist with " · "; storage and colour form one part
                    // that drops out when both are absent. For example, 128 GB, Black, condition
                    // label Used and an IMEI ending 3809 give "128 GB Black · Used · IMEI ••3809".
                    Text(
                        listOfNotNull(
                            listOfNotNull(device.storageGb?.let { "$it GB" }, device.color).joinToString(" ").ifBlank { null },
                            device.condition.label,
                            device.imei?.let { "IMEI ••${it.takeLast(4)}" },
                        ).joinToString(" · "),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Text(
                    formatPrice(device.listPrice),
                    fontWeight = FontWeight.Medium,
                )
            }
            // The 68 dp start inset equals the 16 dp row padding plus the 40 dp logo plus the 12
            // dp spacer, so the line starts under the text column.
            HorizontalDivider(
                Modifier.padding(start = 68.dp),
                color = MaterialTheme.colorScheme.outlineVariant,
            )
        }
    }

    @JvmStatic @JvmName("launchOnce") // ShopTaskLambda (kind 8) calls it from Java
    internal fun launchOnce(
        scope: CoroutineScope,
        syncing: MutableState<Boolean>,
        code: ScannedCode,
        shopViewModel: ShopViewModel,
        onDone: () -> Unit,
        errorMessage: MutableState<String?>,
        pending: MutableState<Pair<Device, String>?>,
        device: Device,
        assignTag: Boolean,
    ) {
        // A second call while syncing is true returns at once, so a double tap cannot send two
        // ConnectTag intents. syncing is set before launch so the guard holds immediately, and
        // nothing here clears it, since the holder is handed to the intent.
        if (syncing.value) return
        syncing.value = true
        scope.launch {
            shopViewModel.handleIntent(
                IntakeIntent.ConnectTag(
                    code = code,
                    device = device,
                    assignTag = assignTag,
                    errorMessage = errorMessage,
                    pending = pending,
                    syncing = syncing,
                    onDone = onDone,
                ),
            )
        }
    }
}
