package branches

import androidx.compose.runtime.MutableState
import app.scan.ScanRepository
import pro.elde.app.core.Device

/**
 * The device read again from the server (ProcessDeviceAction): [loading] while it runs, [error] when it fails.
 */
suspend fun reloadItems(device: Device, loading: MutableState<Boolean>, error: MutableState<Boolean>) {
    loading.value = true
    error.value = false
    error.value = runCatching { ScanRepository.findDevice(device.id) }.isFailure
    loading.value = false
}
