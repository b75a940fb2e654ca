/*
 * Attaches a scanned code to a device through ScanRepository and reports the outcome through the
 * Compose states it was given. Success shows a message and calls onDone; a DeviceLabelException
 * puts the device and the exception's label into resultState; any other exception sets errorState.
 * Cancellation is rethrown, which skips the final inProgress reset.
 */
package app.scan

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel

class ConnectTagCoroutine(
    private val device: Device,
    private val tagInfo: ScannedCode,
    private val force: Boolean,
    private val log: ShopViewModel,
    private val onDone: () -> Unit,
    private val errorState: MutableState<String?>,
    private val resultState: MutableState<Pair<Device, String>?>,
    private val inProgress: MutableState<Boolean>
) {
    suspend fun connect() {
        errorState.value = null
        try {
            ScanRepository.instance.assignQr(
                device = device.id,
                payload = tagInfo.payload,
                symbology = tagInfo.symbology,
                move = force,
                allowProductCode = ScanRepository.isProductCode(tagInfo.payload),
            )
            log.showMessage("Etiket ${device.model} cihazına bağlandı")
            onDone()
        } catch (e: DeviceLabelException) {
            resultState.value = device to e.label
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the catch below would
            // turn a cancelled coroutine into an error message.
            throw e
        } catch (e: Exception) {
            errorState.value = ErrorFormatter.format(e)
        }
        inProgress.value = false
    }
}
