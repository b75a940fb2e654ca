/*
 * Looks a device up by id for the edit form's state and navigates back when none is found.
 */
package app.shop.ui4

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController as Analytics
import app.dispatch.navigateBack
import app.scan.ScanRepository
import kotlin.coroutines.cancellation.CancellationException
import pro.elde.app.core.Device

internal suspend fun FetchDeviceAction(
    deviceState: MutableState<Device?>,
    deviceId: String,
    navController: Analytics,
) {
    if (deviceState.value != null) return
    // Any exception from the lookup other than cancellation is treated the same as not found.
    val foundDevice =
        runCatching { ScanRepository.findDevice(deviceId) }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()
    if (foundDevice == null) {
        navController.navigateBack()
    }
    // Null is still written after navigating back.
    deviceState.value = foundDevice
}
