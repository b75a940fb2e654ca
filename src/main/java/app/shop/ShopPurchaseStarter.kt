/*
 * Feeds each BillingManager.purchasesFlow emission to ShopSyncRunner kind 1, which acknowledges
 * the pro purchases.
 */
package app.shop

import app.paywall.BillingManager
import pro.elde.app.core.ShopViewModel

internal class ShopPurchaseStarter(
    private val cache: ShopViewModel,
) {
    suspend operator fun invoke() {
        BillingManager.purchasesFlow.collect(ShopSyncRunner(cache, 1))
    }
}
