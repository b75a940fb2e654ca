/*
 * Resends each listed purchase that includes elde_pro, is not pending and has an acknowledged
 * field set to false.
 */
package app.paywall

import com.android.billingclient.api.Purchase as j_2

suspend fun List<j_2>.acknowledgeProPurchases(
    billingApi: Function1<Any?, Unit>,
    scope: Function2<Any?, Any?, Any?>,
) {
    filter { purchase ->
        val skus = purchase.a()
        val obj = purchase.c
        val isPro = skus.contains("elde_pro")
        // A missing state defaults to 1, which does not count as pending.
        val state = obj.optInt("purchaseState", 1)
        // state 4 marks a purchase that is still pending
        isPro && state != 4 && !obj.optBoolean("acknowledged", true)
    }.forEach { purchase ->
        BillingManager.instance.resendPurchase(purchase, billingApi, scope)
    }
}
