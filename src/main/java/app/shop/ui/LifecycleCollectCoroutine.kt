/*
 * Runs a product list load each time the lifecycle reaches RESUMED, using repeatOnLifecycle, which
 * cancels the running load when the lifecycle falls below that state.
 */
package app.shop.ui

import state.ValueHolder as g0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle as W_2
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectCoroutine(
    @JvmField val lifecycleOwner: W_2,
    @JvmField val productState: g0_2,
    @JvmField val listState: g0_2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ProductLoadCoroutine(productState, listState).invoke(this)
        }
    }
}
