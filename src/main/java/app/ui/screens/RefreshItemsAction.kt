package app.ui.screens

import androidx.compose.runtime.MutableState
import app.shop.CatalogViewModel
import app.shop.ShopState

/** Durumdaki oge listesini depoya yeniden yukletir. */
class RefreshItemsAction(
    private val repository: CatalogViewModel,
    private val listState: MutableState<ShopState>,
) {
    /**
     * Reads the current list at call time, so it sends whatever the state holds when invoked.
     */
    suspend operator fun invoke() {
        repository.reloadItems(listState.value.items)
    }
}
