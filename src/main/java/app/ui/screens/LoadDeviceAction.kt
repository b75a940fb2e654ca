package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.StockViewModel
import app.scan.ScanRepository
import app.shop.ui4.SharedStates

/**
 * Fetches a device by id and, if found, stores it locally and passes it to
 * the `onLoaded` callback; otherwise calls `onNotFound`.
 */
class LoadDeviceAction(
    private val deviceService: StockViewModel,
    private val onLoaded: (Device) -> Unit,
    private val onNotFound: () -> Unit,
    private val device: Device,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from the lookup is treated the same as "not found", so both paths end in
        // onNotFound.
        val result = runCatching { ScanRepository.findDevice(device.id) }.getOrNull()
        // Loading ends before either callback runs, whatever the result.
        loadingState.value = false

        if (result != null) {
            deviceService.updateDevice(result)
            // The fetched device becomes the shared current device as well as being stored in the
            // stock list.
            SharedStates.nullState.value = result
            onLoaded(result)
        } else onNotFound()
    }
}
