package app.dratevo.ui

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Device

suspend fun SyncCoroutine(source: LabelItem, onDone: (Any?) -> Any?, uploading: MutableState<Any?>, progress: MutableState<Any?>) {
    // Deletion runs through awaitPhoto, which receives the uploading and progress state too.
    @Suppress("UNCHECKED_CAST")
    awaitPhoto(onDone as (Device) -> Unit, uploading as MutableState<Device>, progress as MutableState<String?>) { target: Device ->
        DeviceSendCoroutine(target, source) as Device
    }
}
