/*
 * Starts a purchase for the selected plan and applies the access it returns, with loadingState set
 * while it runs. The offer is looked up in productMapState by productIdState and passed to
 * BillingManager with the activity and shop ids. A returned access goes to activatePro. Failures
 * are written to one of two error states instead of propagating, except cancellation and
 * non-Exception throwables.
 */
package app.paywall

import accessories.dialogs.ErrorFormatter
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.util.concurrent.CancellationException
import functions.Action as a_2
import app.paywall.IntakeUiState as BillingError
import app.paywall.IntakeUiState as ShopException
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

internal suspend fun purchase(
    shopInfo: Shop,
    currentShop: Shop,
    subscriptionRepository: ShopViewModel?,
    billingCallbacks: a_2?,
    loadingState: MutableState<Boolean>,
    productIdState: State<Plan>,
    productMapState: State<Map<Plan, PlanOffer>>,
    purchaseErrorState: MutableState<String?>,
    activationErrorState: MutableState<String?>,
    context: Context,
) {
    loadingState.value = true
    // runCatching also catches CancellationException, so the when below rethrows it to keep
    // coroutine cancellation working.
    runCatching {
        val offer = productMapState.value[productIdState.value]
            ?: throw ShopException("Abonelik bilgisi alınamadı. Tekrar deneyin.", 0)
        val activity = findActivity(context)
            ?: throw ShopException("Satın alma başlatılamadı. Tekrar deneyin.", 0)
        val access = BillingManager.instance.launchPurchase(
            activity = activity,
            plan = offer,
            businessId = shopInfo.businessId ?: shopInfo.id,
            shopId = shopInfo.id,
        )
        // A null access activates nothing and sets no error message.
        if (access != null) {
            activatePro(currentShop, subscriptionRepository, billingCallbacks, access)
        }
    }.onFailure { error ->
        when (error) {
            is CancellationException -> throw error
            is BillingError -> purchaseErrorState.value = error.message
            is ShopException -> activationErrorState.value = error.message
            is Exception -> {
                // Any other exception becomes an ErrorFormatter message with this fallback text
                // and is written to activationErrorState.
                ErrorFormatter.format(error, "Abonelik etkinleştirilemedi. Tekrar deneyin.")
                    .also { activationErrorState.value = it }
            }
            else -> throw error
        }
    }
    loadingState.value = false
}
