package app.shop

import pro.elde.app.core.ShopViewModel

internal class ShopAccessStarter(
    private val cache: ShopViewModel,
) {
    suspend fun run() {
        with(cache) {
            // Recomputes active allocations on every state emission.
            _state.collect(ShopStateUpdater::updateActiveAllocations)
        }
    }
}
