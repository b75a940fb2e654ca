package app.paywall

import com.android.billingclient.api.ProductDetails as i

/** One shelf entry: a [plan] with its displayed price and, when available, its store details and offer token. */
data class PlanOffer(
    val plan: Plan,
    val price: String,
    val details: i?,
    val offerToken: String?,
) {
    /** The billing flow's name for [details]. */
    val productDetails get() = details ?: throw IntakeUiState("Abonelik bilgisi alınamadı. Tekrar deneyin.", 0)
}
