/*
 * Resends each queried purchase whose acknowledged field is false; a missing field counts as
 * acknowledged, so those are skipped.
 */
package app.paywall

suspend fun acknowledgeAllPurchases(
    billingApi: Function1<Any?, Unit>,
    scope: Function2<Any?, Any?, Any?>,
) {
    try {
        // A failed query gives null, so nothing is resent.
        runCatching { BillingManager.instance.queryPurchases() }.getOrNull()
            ?.filter { purchase -> !purchase.c.optBoolean("acknowledged", true) }
            ?.forEach { purchase -> BillingManager.instance.resendPurchase(purchase, billingApi, scope) }
    } finally {
        // Runs even when a resend throws.
        BillingManager.initialized = false
    }
}
