/*
 * Runs a sync for each ShopSyncSignals.requests emission through ShopSyncRunner kind 0.
 */
package app.shop

import pro.elde.app.core.ShopViewModel

internal class ShopSyncStarter(
    private val cache: ShopViewModel,
) {
    suspend operator fun invoke() {
        ShopSyncSignals.requests.collect(ShopSyncRunner(cache, 0))
    }
}
