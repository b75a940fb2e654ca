/*
 * Keeps a last-sync coroutine running only while the owner is resumed. repeatOnLifecycle starts it
 * on each entry to RESUMED and cancels it when the lifecycle drops below that state. run stays
 * suspended until the lifecycle is destroyed.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel

private class LifecycleCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val isBusy: MutableState<Long>,
    private val listState: MutableIntState,
    private val detailState: MutableIntState,
    private val repository: ShopViewModel,
) {
    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            (LastSyncCoroutine(isBusy, listState, detailState, repository, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

}
