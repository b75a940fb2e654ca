// Stand-in: Play Billing's BillingClient (Google-only). It talks to PlayStore, the stand-in's side
// of Google Play, which holds no products and no purchases unless a test puts them there: the app
// stays unpaid. Answers come as Play gives them (listeners; a purchase outcome arrives later on the
// main thread through the PurchasesUpdatedListener).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_ALREADY_OWNED = 7
        const val NETWORK_ERROR = 12
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun enableAutoServiceReconnection() = this
        fun build() = BillingClient(listener)
    }

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult())
    }

    /** startConnection under the name compiled code uses. */
    fun c(listener: BillingClientStateListener) = startConnection(listener)

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!isReady) return listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        listener.onQueryPurchasesResponse(BillingResult(), PlayStore.purchases.toList())
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!isReady) return listener.onProductDetailsResponse(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        val wanted = params.products.map { it.productId to it.productType }.toSet()
        listener.onProductDetailsResponse(BillingResult(), PlayStore.products.filter { (it.productId to it.productType) in wanted })
    }

    /** Play shows its sheet; the outcome is what a test queued in PlayStore, else the user cancels. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        PlayStore.launchedFlows += params
        val (result, purchases) = PlayStore.nextFlowResult ?: (BillingResult(BillingResponseCode.USER_CANCELED) to null)
        PlayStore.nextFlowResult = null
        if (result.responseCode == BillingResponseCode.OK) purchases?.let { PlayStore.purchases += it }
        Handler(Looper.getMainLooper()).post { listener?.onPurchasesUpdated(result, purchases) }
        return BillingResult()
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

/** The stand-in's side of Google Play: what it sells, what is bought, and the next sheet's answer. */
object PlayStore {
    val products = mutableListOf<ProductDetails>()
    val purchases = mutableListOf<Purchase>()
    val launchedFlows = mutableListOf<BillingFlowParams>()
    var nextFlowResult: Pair<BillingResult, List<Purchase>?>? = null
}
