// Stand-in: Play Billing's ProductDetails (Google-only), read from the JSON Play sends.
package com.android.billingclient.api

import org.json.JSONObject

class ProductDetails(val originalJson: String) {
    private val json = JSONObject(originalJson)
    val productId: String = json.optString("productId")
    val productType: String = json.optString("type")
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? =
        json.optJSONArray("subscriptionOfferDetails")?.let { a -> List(a.length()) { SubscriptionOfferDetails(a.getJSONObject(it)) } }

    class SubscriptionOfferDetails internal constructor(json: JSONObject) {
        val basePlanId: String = json.optString("basePlanId")
        val offerId: String? = json.optString("offerId").ifEmpty { null }
        val offerToken: String = json.optString("offerIdToken")
        val pricingPhases = PricingPhases(json.optJSONArray("pricingPhases"))
    }

    class PricingPhases internal constructor(array: org.json.JSONArray?) {
        val pricingPhaseList: List<PricingPhase> = List(array?.length() ?: 0) { PricingPhase(array!!.getJSONObject(it)) }
    }

    /**
     * Only formattedPrice is read here. Play Billing's PricingPhase also gives the price in
     * micros, the currency and the billing period.
     */
    class PricingPhase internal constructor(json: JSONObject) {
        val formattedPrice: String = json.optString("formattedPrice")
    }
}
