package app.shop.ui2

import pro.elde.app.features.network.ItemPhoto
import pro.elde.app.features.network.NetworkItem

/** Fetches the photos of [items] and stores them in [PagingState.photos] by item id. */
internal class PhotoCacheLoader(
    private val fetch: suspend (List<String>) -> List<ItemPhoto>,
    private val items: List<NetworkItem>,
    private val state: PagedListViewModel,
) {
    suspend fun invokeSuspend() {
        val ids = items.map { it.id }
        // Photos are keyed by their own itemId, so a photo for an id not requested is still stored
        // and a later photo for the same id replaces the earlier one.
        fetch(ids).forEach { state.snapshotState[it.deviceId] = it }
    }
}
