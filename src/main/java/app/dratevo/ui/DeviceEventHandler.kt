/*
 * Handles a tapped label item by acting only on StoredImage items: it launches a coroutine on
 * DrateVo.scope that runs deleteStoredPhoto or replaceStoredPhoto, depending on mode. It passes
 * along the deletion callback and the two state holders. Any other item type is ignored, and
 * PhotoUploadState here is String under another name.
 */
package app.dratevo.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import pro.elde.app.core.Device
import kotlin.String as PhotoUploadState

class DeviceEventHandler(
    private val onDeleted: (Device) -> Unit,
    private val device: MutableState<Device>,
    private val uploadState: MutableState<PhotoUploadState?>,
    private val mode: Int
) : (LabelItem) -> Unit {
    override fun invoke(photo: LabelItem) {
        when (photo) {
            is StoredImage -> {
                // Mode 0 selects deletion; every other value, including negatives, selects
                // replacement.
                when (mode) {
                    0 -> DrateVo.scope.launch {
                        deleteStoredPhoto(photo, onDeleted, device, uploadState)
                    }
                    else -> DrateVo.scope.launch {
                        replaceStoredPhoto(photo, onDeleted, device, uploadState)
                    }
                }
            }
            else -> {

            }
        }
    }
}
