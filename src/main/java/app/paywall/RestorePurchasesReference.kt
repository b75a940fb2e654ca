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

/** [restore] as the full-screen paywall's restore button calls it: the not-found note in [infoMessage], a failure in [errorMessage]. */
fun restorePurchases(
    restoring: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    infoMessage: MutableState<String?>,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    appModel: AppModel,
    shop: Shop?,
) = restore(shop, scope, restoring, infoMessage, errorMessage, appModel, onDismiss)

/**
 * "Abone ol": buys the [selectedPlan]'s offer for [shop] unless a purchase is already running, clearing the previous
 * messages first; a failure shows in [errorMessage], and [onDismiss] runs once Pro is active.
 */
fun purchase(
    shop: Shop?,
    scope: CoroutineScope,
    purchasing: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    infoMessage: MutableState<String?>,
    context: android.content.Context,
    selectedPlan: MutableState<Plan>,
    offers: MutableState<Map<Plan, PlanOffer>>,
    appModel: AppModel,
    onDismiss: () -> Unit,
) {
    if (shop == null || purchasing.value) return
    errorMessage.value = null
    infoMessage.value = null
    scope.launch {
        purchase(shop, shop, appModel, onDismiss, purchasing, selectedPlan, offers, errorMessage, errorMessage, context)
    }
}
