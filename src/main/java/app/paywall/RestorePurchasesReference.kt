package app.paywall

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.core.Shop

/**
 * "Satın alımları geri yükle": starts restoring purchases through [shop] unless a restore is
 * already running, clearing the previous message and error first. Does nothing without a [shop].
 */
fun restore(
    shop: Shop?,
    scope: CoroutineScope,
    restoring: MutableState<Boolean>,
    restoreMessage: MutableState<String?>,
    restoreError: MutableState<String?>,
    appModel: AppModel,
    onRestored: () -> Unit,
) {
    if (shop == null) return
    // A restore already in progress makes this call a no-op, preventing overlapping restores.
    if (!restoring.value) {
        // Cleared before launching so stale text from a previous attempt never shows alongside the
        // new run.
        restoreMessage.value = null
        restoreError.value = null
        scope.launch {
            runRestore(shop, restoring, restoreError, appModel, onRestored, restoreMessage)
        }
    }
}
