/*
 * Collects the view model's state with ShopStateUpdater.INSTANCE when invoked, suspending while
 * collection runs.
 */
package app.shop

import pro.elde.app.core.ShopViewModel

internal class ShopAccessStarter(
    private val cache: ShopViewModel,
) {
    suspend operator fun invoke() {
        with(cache) {
            state.collect(ShopStateUpdater.INSTANCE)
        }
    }
}
