package app.shop.ui2

import accessories.dialogs.ErrorFormatter
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import pro.elde.app.features.network.NetworkItem
import java.util.concurrent.CancellationException

/**
 * Loads one page of listings, appends the ones not yet in the list and
 * starts the photo prefetch for them.
 */
internal class PagedItemsLoader(
    private val fetch: suspend (JsonObject?) -> Any?,
    private val json: JsonObject,
    private val page: Int,
    private val state: PagedListViewModel,
) {
    suspend fun invokeSuspend() {
        try {
            @Suppress("UNCHECKED_CAST")
            val listed = fetch(json) as List<NetworkItem>
            // Checked after the fetch returns, so a page that finishes after a newer page was
            // requested is dropped without touching items or load state.
            if (page != state.generation) return // stale page
            // Never append an item already in the list.
            val seen = state.getItems.mapTo(HashSet()) { it.id }
            val fresh = listed.filter { it.id !in seen }
            state.items.value = state.getItems + fresh
            // A page shorter than 30 items is the last one.
            state.setLoadState(if (listed.size < 30) LoadStateExhausted else LoadStateReady)
            // Prefetch is optional; with no fetcher the page is still appended and the state
            // updated.
            val prefetch = state.prefetcher ?: return
            if (fresh.isNotEmpty()) {
                state.scope.launch { PhotoCacheLoader(prefetch, fresh, state).invokeSuspend() }
            }
        } catch (e: CancellationException) {
            // Leave the loading state if this page is still the current one.
            if (page == state.generation) state.setLoadState(LoadStateReady)
            // Cancellation must be rethrown so the coroutine actually stops; it is caught only to
            // reset the load state.
            throw e
        } catch (e: Exception) {
            // Other failures become an error state only for the current page; a stale page fails
            // silently.
            if (page == state.generation) state.setLoadState(FailedResult(ErrorFormatter.format(e)))
        }
    }
}
