package app.shop

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import pro.elde.app.core.ShopViewModel

// Clears the key from the state once it has been shown for a while.
internal class ShopKeyExpiry(
    private val cache: ShopViewModel,
    private val key: String,
) {
    /**
     * Waits 2.6 seconds, then clears the key only if it is still the current one, so a newer key
     * is never cleared.
     */
    suspend fun run() {
        delay(2_600L)
        with(cache) {
            _state.update { current ->
                if (current.expiringKey != key) current else current.copy(expiringKey = null)
            }
            // Resets the shared slot only while it still holds this key.
            ShopViewModel.activeExpiringKey.compareAndSet(key, null)
        }
    }
}
