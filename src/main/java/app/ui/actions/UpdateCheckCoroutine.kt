/*
 * Runs one update check and publishes its outcome into three Compose states: an available
 * manifest, a user message and the loading flag. Only sideloaded installs clear the snooze
 * preferences and fetch on the IO dispatcher; otherwise the result stays Unknown.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.elde.app.core.update.UpdateManifest

class UpdateCheckCoroutine(
    private val manifestState: MutableState<UpdateManifest?>,
    private val messageState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        var message: String? = null
        var result: UpdateState = UpdateState.Unknown
        if (UpdateController.sideloaded) {
            val p = UpdateController.prefs
            p.edit().remove("snoozeVersion").remove("snoozeUntil").apply()
            UpdateController.snoozedState.value = false
            result =
                withContext(Dispatchers.IO) {
                    UpdateController.fetchUpdateState()
                }
        }
        // Latest and Failed set a message, while Available sets only the manifest.
        when (val state = result) {
            is UpdateAvailable -> manifestState.value = state.manifest
            UpdateState.Latest -> message = "Uygulama g\u00fcncel: 1.0 en son s\u00fcr\u00fcm."
            is Failed ->
                message = "Denetlenemedi. İnternet bağlantınızı kontrol edip tekrar deneyin."
            UpdateState.Unknown -> {}
        }
        // A null message, from Available or Unknown, clears any earlier text, and loading is
        // turned off last.
        messageState.value = message
        loadingState.value = false
    }
}
