/*
 * Holds Compose state for a cursor-paged item list and starts its loads on scope. restart raises
 * generation, cancels the pending first-page job, stores the loader and prefetcher, and launches
 * pageLoadJob. loadNextPage then continues from the last item's cursor. Every launched load
 * captures the generation, so results from a superseded restart can be ignored.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.c_2
import pro.elde.app.features.network.NetworkItem

class PagedListViewModel(val scope: CoroutineScope) {

    val items: MutableState<List<NetworkItem>> =
        mutableStateOf(emptyList())

    val loadState: MutableState<ShopEventMarker> =
        mutableStateOf(LoadStateInitial)

    val loaded: MutableState<Boolean> =
        mutableStateOf(false)

    val snapshotState = androidx.compose.runtime.snapshots.SnapshotStateMap<String, pro.elde.app.features.network.ItemPhoto>()
    var pendingJob: Job? = null
    /**
     * Raised only by restart; each load compares its captured copy against this field.
     */
    var generation: Int = 0

    var loader: (suspend (
        cursor: c_2?,
    ) -> List<NetworkItem>)? = null
    var prefetcher: (suspend (List<String>) -> List<pro.elde.app.features.network.ItemPhoto>)? =
        null

    val getItems: List<NetworkItem>
        get() = items.value

    fun loadNextPage() {
        // Only the Ready state may start a page, and the state becomes Loading before the launch,
        // so a second call cannot start another load.
        if (loadState.value != LoadStateReady) return
        val currentLoader = loader ?: return
        val lastCursor =
            getItems.lastOrNull()?.cursor ?: return
        val generation = this.generation
        setLoadState(LoadStateLoading)
        scope.launch(block = {
            PagedItemsLoader(
                currentLoader,
                lastCursor,
                generation,
                this@PagedListViewModel,
            ).invokeSuspend()
        })
    }

    fun restart(
        innerBlock: suspend (cursor: c_2?) -> List<NetworkItem>,
        prefetch: suspend (List<String>) -> List<pro.elde.app.features.network.ItemPhoto>,
        onDone: (success: Boolean) -> Unit,
    ) {
        val nextGeneration = ++generation
        // Only the first-page job is kept in pendingJob, so next-page jobs launched by
        // loadNextPage are not cancelled here.
        pendingJob?.cancel(null)
        loader = innerBlock
        prefetcher = prefetch
        setLoadState(LoadStateInitial)
        pendingJob = scope.launch(block = {
            pageLoadJob(
                innerBlock,
                nextGeneration,
                this@PagedListViewModel,
                onDone,
            )
        })
    }

    fun setLoadState(state: ShopEventMarker) {
        loadState.value = state
    }
}
