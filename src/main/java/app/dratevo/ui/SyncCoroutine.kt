package app.dratevo.ui

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Device

suspend fun SyncCoroutine(source: LabelItem, onDone: (Any?) -> Any?, uploading: MutableState<Any?>, progress: MutableState<Any?>) {
    // Deletion runs through awaitPhoto, which receives the uploading and progress state too.
    awaitPhoto(onDone, uploading, progress) { target: Device ->
        DeviceSendCoroutine(target, source)
    }
}
