package screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.DeviceDetailScreen
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/**
 * The scan's device card ("Cihaz kartını aç" on a sold device): the stock's device screen (app.ui.DeviceDetailScreen,
 * which fetches a device that is not in the stock by its id) over the scan tab; its back arrow closes it. A sold device
 * has no edit or sell buttons.
 */
@Composable
fun DeviceDetailSheet(id: String, app: ShopViewModel, onDismiss: () -> Unit) {
    // The activity's stock (the shell's), not a new one of the scan tab's navigation entry.
    val stock = viewModel<StockViewModel>(LocalContext.current as ViewModelStoreOwner)
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        DeviceDetailScreen(id, app, stock, onDismiss, {}, {})
    }
}
