/*
 * Loads the first page for a restart and publishes it only if the generation it was started with
 * is still current, so a newer restart makes this load drop its result silently. On success it
 * stores the items, marks the list loaded and sets the load state by page size. Cancellation is
 * rethrown so it is not reported as a failure.
 */
package app.shop.ui2

import accessories.dialogs.ErrorFormatter as ErrorMessages
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.c_2
import pro.elde.app.features.network.NetworkItem

suspend fun CoroutineScope.pageLoadJob(
    innerBlock: suspend (c_2?) -> List<NetworkItem>,
    generation: Int,
    owner: PagedListViewModel,
    onDone: (Boolean) -> Unit,
) {
    try {
        val list = innerBlock(null)
        // A stale load returns here without calling onDone.
        if (generation != owner.generation) return
        owner.items.value = list
        owner.loaded.value = true
        // A page shorter than 30 items means there is nothing more to load.
        owner.setLoadState(if (list.size < 30) LoadStateExhausted else LoadStateReady)
        val prefetch = owner.prefetcher
        if (prefetch != null && list.isNotEmpty()) {
            // The prefetch is launched on owner.scope, not this job's scope, so cancelling
            // pendingJob does not stop it.
            owner.scope.launch {
                PhotoCacheLoader(prefetch, list, owner).invokeSuspend()
            }
        }
        onDone(true)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (generation != owner.generation) return
        owner.setLoadState(FailedResult(ErrorMessages.describe(e)))
        onDone(false)
    }
}
