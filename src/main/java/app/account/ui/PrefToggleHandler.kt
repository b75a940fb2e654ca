/*
 * Turns a switch flip into an optimistic update: the new NotificationPrefs are shown at once and
 * then saved in the background. The prefs from before the flip are kept in the closure so a failed
 * save can restore them.
 */
package app.account.ui

import androidx.compose.runtime.MutableState
import app.notifications.NotificationRepository
import app.ui.actions.PrefToggle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.account.NotificationPrefs

/** A notification switch: sets the [index]th setting (PrefToggle's kinds 2-9) at once and saves it; a failed save puts it back. */
class PrefToggleHandler(
    private val scope: CoroutineScope, private val state: MutableState<*>, private val session: ShopViewModel, private val index: Int,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        @Suppress("UNCHECKED_CAST") val prefs = state as MutableState<NotificationPrefs?>
        // Until the prefs have loaded (null), a flip changes nothing.
        val before = prefs.value ?: return
        // `index` is shifted into PrefToggle's kinds, so index 0 maps to kind 2 and index 7 maps
        // to kind 9.
        val after = PrefToggle(index + 2, enabled).invoke(before) as NotificationPrefs
        prefs.value = after
        scope.launch {
            // runCatching takes any thrown failure, and the prefs then go back to the state from
            // before this flip.
            runCatching { NotificationRepository.savePrefs(after) }.onFailure { e ->
                prefs.value = before
                session.showMessage(accessories.dialogs.ErrorFormatter.formatError(e))
            }
        }
    }
}
