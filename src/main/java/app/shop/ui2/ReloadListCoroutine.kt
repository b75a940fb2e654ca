/*
 * Rebuilds a shop's list. It resets the search states, waits 450 ms, then replaces the store's
 * items with a shop page entry and, when the shop has a focused item, a device entry for it, and
 * finally calls onDone.
 */
package app.shop.ui2

import app.branches.ui.resetSearchState
import app.callbacks.Callback
import androidx.compose.runtime.MutableState
import app.coroutine.CoroutineLauncher
import app.util.ListFactory

internal class ReloadListCoroutine(
    private val store: BoundedQueue,
    private val detail: NetworkShop,
    private val onDone: Callback,
    private val busyState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val emptyState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val itemsState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>,
    private val refreshState: MutableState<Pair<String?, String?>?>,
) {

    suspend operator fun invoke() {
        resetSearchState(
            store, busyState, loadingState, emptyState,
            errorState, itemsState, flagState, refreshState,
        )
        CoroutineLauncher.delay(450L)
        val shopPageKey = ShopPageKey(detail, false)
        val focusedItem = detail.focus
        // When detail.focus is null, the second array element is null instead of a DeviceEntry.
        val list = ListFactory.fromArray<UiMarker>(
            arrayOf(
                shopPageKey,
                if (focusedItem != null) DeviceEntry(focusedItem, detail, isFocused = false, isFromNetwork = false) else null,
            ),
        )
        val mapped = list
        val current = store.items
        // Clearing and refilling in place keeps the same items list object, so anything holding a
        // reference to it sees the new entries.
        current.clear()
        current.addAll(mapped)
        onDone.invoke()
    }
}
