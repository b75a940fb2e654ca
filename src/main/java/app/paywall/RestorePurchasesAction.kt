/*
 * Restores the subscription for a shop's business from BillingManager and applies it, with
 * loadingState set while it runs. A missing or inactive access writes the not-found text to
 * actionErrorState. Thrown errors are split between actionErrorState and activationErrorState as
 * in the purchase flow. runRestore only passes the launcher's states into this call in a different
 * order.
 */
package app.paywall

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import functions.Action as a_2
import app.paywall.IntakeUiState as BillingError
import app.paywall.IntakeUiState as ShopException
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

internal suspend fun restorePurchases(
    shopInfo: Shop,
    currentShop: Shop,
    subscriptionRepository: ShopViewModel?,
    billingCallbacks: a_2?,
    loadingState: MutableState<Boolean>,
    actionErrorState: MutableState<String?>,
    activationErrorState: MutableState<String?>,
) {
    loadingState.value = true
    // Errors from findAccessForShop or activatePro land in onFailure, where cancellation is
    // rethrown rather than turned into a message.
    runCatching {
        // A shop without businessId is looked up under its own id, the same fallback the purchase
        // flow uses.
        val businessId = shopInfo.businessId ?: shopInfo.id
        val access = BillingManager.instance.findAccessForShop(businessId, shopInfo.id)
        if (access == null) {
            actionErrorState.value = "Bu işletmeye ait abonelik bulunamadı."
        } else {
            // The access is applied even when inactive, so activatePro receives it before the
            // not-found message is set.
            activatePro(currentShop, subscriptionRepository, billingCallbacks, access)
            // Access was applied, but it carries no active subscription for this business
            if (!access.isActive) {
                actionErrorState.value = "Bu işletmeye ait abonelik bulunamadı."
            }
        }
    }.onFailure { error ->
        when (error) {
            is CancellationException -> throw error
            is BillingError -> actionErrorState.value = error.message
            is ShopException -> activationErrorState.value = error.message
            is Exception -> {
                // Other exceptions become an ErrorFormatter message with a restore-specific
                // fallback and are written to activationErrorState.
                ErrorFormatter.format(error, "Satın alımlar geri yüklenemedi. Tekrar deneyin.")
                    .also { activationErrorState.value = it }
            }
            else -> throw error
        }
    }
    loadingState.value = false
}

/** [restorePurchases] with the states as the restore button's launcher ([restore]) holds them: the not-found message, the failure. */
internal suspend fun runRestore(
    shop: Shop,
    restoring: MutableState<Boolean>,
    restoreError: MutableState<String?>,
    appModel: ShopViewModel,
    onRestored: () -> Unit,
    restoreMessage: MutableState<String?>,
) = restorePurchases(shop, shop, appModel, onRestored, restoring, restoreMessage, restoreError)
