package app.ui.screens

import B0.g0_2
import accessories.dialogs.ErrorFormatter
import kotlin.String as UiError

/**
 * Исполнение request'а с loading-state и error handling.
 *
 * service(value.value, name) — результат передаётся в callback.
 * Exception из service или callback → errorMsg. После этого — load=false.
 */
internal suspend fun <T> runRequest(
    service: suspend (String, String) -> T,
    name: String,
    value: g0_2<String>,
    load: g0_2<Boolean>,
    errorMsg: g0_2<UiError?>,
    callback: (T) -> Unit
) {
    // The callback runs inside try, so its exceptions also land in errorMsg rather than
    // propagating.
    try {
        val result = service(value.value, name)
        callback(result)
    } catch (e: Exception) {
        errorMsg.value = ErrorFormatter.format(e)
    }
    // Reached after success or a caught Exception; other Throwables skip this reset.
    load.value = false
}
