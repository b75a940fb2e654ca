package app.dratevo.ui

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Device
import pro.elde.app.core.DeviceRepository

suspend fun SyncCoroutine(source: LabelItem, onDone: (Any?) -> Any?, uploading: MutableState<Any?>, progress: MutableState<Any?>) {
    // Deletion runs through awaitPhoto, which receives the uploading and progress state too.
    @Suppress("UNCHECKED_CAST")
    awaitPhoto(onDone as (Device) -> Unit, uploading as MutableState<Device>, progress as MutableState<String?>) { target: Device ->
        DeviceSendCoroutine(target, source) as Device
    }
}

/** A stored photo deleted from the device, as the section's remove does it (DeviceEventHandler's kind 0). */
suspend fun deleteStoredPhoto(photo: StoredImage, onChange: (Device) -> Unit, device: MutableState<Device>, error: MutableState<String?>) =
    awaitPhoto(onChange, device, error) { DeviceRepository.removePhoto(it, photo.path) }

/** A stored photo put first, the cover, as the section's "Kapak yap" does it (DeviceEventHandler's other kind). */
suspend fun replaceStoredPhoto(photo: StoredImage, onChange: (Device) -> Unit, device: MutableState<Device>, error: MutableState<String?>) =
    awaitPhoto(onChange, device, error) { DeviceRepository.makeCover(it, photo.path) }
