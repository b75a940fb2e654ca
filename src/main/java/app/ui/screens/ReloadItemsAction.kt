/*
 * Reads the current ShopState from stateHolder on each call and passes its item list to the
 * repository's reloadItems.
 */
package app.ui.screens

import androidx.compose.runtime.State
import app.shop.CatalogViewModel
import app.shop.ShopState

/** Durumdaki oge listesini depoya yeniden yukletir. */
class ReloadItemsAction(
    private val repository: CatalogViewModel,
    private val stateHolder: State<ShopState>,
) {
    suspend operator fun invoke() {
        repository.reloadItems(stateHolder.value.items)
    }
}
