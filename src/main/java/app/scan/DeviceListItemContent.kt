/*
 * Builds the lazy-list item lambda that, for index idx, renders the device at that position
 * through StockScreens.DeviceRow along with the current selection flag, using a click handler
 * built by deviceAction.
 */
package app.scan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.StockScreens
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel

/**
 * Item content for the device list: one [StockScreens.DeviceRow] per device,
 * with its click action remembered per device.
 */
fun deviceListItemContent(
    devices: List<Device>,
    scope: CoroutineScope,
    code: ScannedCode,
    client: ShopViewModel,
    onSubmit: () -> Unit,
    selectedState: MutableState<Boolean>,
    pendingState: MutableState<String?>,
    busyState: MutableState<Pair<Device, String>?>,
): @Composable LazyItemScope.(Int) -> Unit = { idx ->
    val d = devices[idx]
    val selected = selectedState.value
    val onClick = remember(scope, code, client, onSubmit, d) {
        // The remember keys omit the three state holders, so changes to them do not rebuild this
        // action.
        deviceAction(d, scope, selectedState, code, client, onSubmit, pendingState, busyState)
    }
    StockScreens.DeviceRow(d, selected, onClick)
}
