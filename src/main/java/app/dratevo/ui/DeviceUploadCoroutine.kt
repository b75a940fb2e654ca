/*
 * Uploads each local image in turn through awaitPhoto, then drops that image from the shown list.
 */
package app.dratevo.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.screens.ValueMatchFilter
import pro.elde.app.core.Device

suspend fun DeviceUploadCoroutine(devices: ArrayList<LocalImage>, scope: SnapshotStateList<LocalImage>, context: Context, onUpload: (Device) -> Unit, uploading: MutableState<Device>, progress: MutableState<String?>) {
    for (photo: LocalImage in devices) {
        awaitPhoto(onUpload, uploading, progress) { target: Device ->
            PhotoLoadCoroutine(context, photo, target) as Device
        }
        // Runs only after awaitPhoto returns for this photo, so an image leaves the list once its
        // upload step has finished.
        scope.removeAll(ValueMatchFilter(photo, 1))
    }
}
