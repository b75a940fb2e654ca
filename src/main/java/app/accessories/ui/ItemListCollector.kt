/*
 * A suspend lambda that, when run in a coroutine scope, passes the current items to the catalog
 * view model's fetchModels.
 */
package app.accessories.ui

import app.shop.CatalogViewModel
import app.shop.ShopState as SaveDeviceJob
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal final class ItemListCollector(
    private val store: CatalogViewModel,
    private val itemsState: State<SaveDeviceJob>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read at call time, so each run sees the latest items.
        val items = itemsState.value.items
        store.fetchModels(items)
    }

}
