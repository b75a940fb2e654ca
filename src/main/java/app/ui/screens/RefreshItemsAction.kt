package app.ui.screens

import androidx.compose.runtime.MutableState
import app.shop.CatalogViewModel
import app.shop.ShopState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Durumdaki oge listesini depoya yeniden yukletir. */
class RefreshItemsAction(
    private val repository: CatalogViewModel,
    private val listState: MutableState<ShopState>,
) : suspend (CoroutineScope) -> Unit {
    /** The block that LaunchAction starts (its other kind); the continuation is the launch's own. */
    constructor(repository: CatalogViewModel, listState: MutableState<ShopState>, completion: Continuation<*>?) : this(repository, listState)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Reads the current list at call time, so it sends whatever the state holds when invoked.
     */
    suspend operator fun invoke() {
        repository.reloadItems(listState.value.items)
    }
}
