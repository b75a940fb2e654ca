/*
 * Compose dialogs for a shop: a stock confirmation with selectable items, and a network settings
 * dialog that opens further sheets and dialogs. Both read the current shop from shopViewModel's
 * state flow and compose nothing while it is null. Local state lives in remembered mutable states
 * that the helper composables read and write. Each extra sheet or dialog is shown while its
 * Boolean flag is true and closes by setting that flag back to false.
 */
package app.branches.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import components.AppDialog
import components.dialogSize
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import sheets.showAddGuarantorDialog
import sheets.showGuarantorSheet
import util.collectState

@Composable
fun showStockConfirmation(
    shopViewModel: ShopViewModel,
    stock: StockViewModel,
    onClose: () -> Unit
) {
    val shop = collectState(shopViewModel.stateFlow).value.shop ?: return
    val scope = rememberCoroutineScope()
    // This stays null until loadStockConfirmation sets it. The selected, busy and error states
    // below are shared between the dialog content and the action buttons.
    val stockItems = remember { mutableStateOf<List<StockItem>?>(null) }
    val selected = remember { mutableStateOf<Set<String>>(emptySet()) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Reload whenever another shop is shown
    LaunchedEffect(shop.id) { loadStockConfirmation(stockItems, error, shop) }
    // The actions receive both view models, the coroutine scope and onClose alongside the shared
    // states. The content gets only error, items and selection.
    AppDialog(
        "Stok teyidi", onClose,
        actions = { StockConfirmationActions(scope, shop, stock, shopViewModel, onClose, stockItems, busy, selected, error) }
    ) { ShopFormContent(error, stockItems, selected) }
}

@Composable
fun showSettingsDialog(shopViewModel: ShopViewModel, stock: StockViewModel, onClose: () -> Unit) {
    val shop = collectState(shopViewModel.stateFlow).value.shop ?: return
    val scope = rememberCoroutineScope()
    val authorizedDevices = remember { mutableStateOf(emptyList<DeviceAuthorization>()) }
    val showPairSheet = remember { mutableStateOf(false) }
    val showVerifySheet = remember { mutableStateOf(false) }
    val showGuarantorSheet = remember { mutableStateOf(false) }
    val showAddGuarantorSheet = remember { mutableStateOf(false) }
    val showSellScreen = remember { mutableStateOf(false) }
    val showShareDialog = remember { mutableStateOf(false) }
    // pairingCode is shared by SharingPanel, ShopShareContent and SellScreenContent, and pairing
    // by the first two, so a value written by one is read by the others.
    val pairing = remember { mutableStateOf(false) }
    val pairingCode = remember { mutableStateOf<String?>(null) }
    // The device list is reloaded only when the shop id changes, not on every recomposition.
    LaunchedEffect(shop.id) { loadAuthorizedDevices(shop, authorizedDevices) }
    AppDialog("Ağ Ayarları", onClose) {
        SharingPanel(shop, shopViewModel, showPairSheet, scope, stock, pairing, pairingCode, showShareDialog, showGuarantorSheet, showAddGuarantorSheet, showVerifySheet, authorizedDevices, showSellScreen)
    }
    // Each sheet's close callback clears only its own flag, so the settings dialog itself stays
    // open.
    if (showPairSheet.value) {
        showDeviceSheet(shopViewModel, strictCloseOnly = true) { showPairSheet.value = false }
    }
    if (showVerifySheet.value) {
        VerificationDialog(shopViewModel) { showVerifySheet.value = false }
    }
    if (showGuarantorSheet.value) {
        showGuarantorSheet(shopViewModel) { showGuarantorSheet.value = false }
    }
    if (showAddGuarantorSheet.value) {
        showAddGuarantorDialog(shopViewModel) { showAddGuarantorSheet.value = false }
    }
    if (showShareDialog.value) {
        AlertDialog(
            onDismissRequest = { showShareDialog.value = false },
            confirmButton = { ShopShareContent(showShareDialog, pairing, pairingCode, scope, shopViewModel, shop, stock) },
            modifier = Modifier.dialogSize(),
            dismissButton = { CancelButton(showShareDialog) },
            title = { ShareDialogTitle() },
            text = { ShareDialogText() }
        )
    }
    if (showSellScreen.value) {
        // Unlike the share dialog, this one also passes onClose and pairingCode to its confirm
        // content, and it has no text slot.
        AlertDialog(
            onDismissRequest = { showSellScreen.value = false },
            confirmButton = { SellScreenContent(scope, shop, shopViewModel, onClose, showSellScreen, pairingCode) },
            modifier = Modifier.dialogSize(),
            dismissButton = { CancelButton(showSellScreen) },
            title = { SellDialogTitle() }
        )
    }
}
