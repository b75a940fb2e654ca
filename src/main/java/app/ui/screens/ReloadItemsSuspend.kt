/*
 * Fetches catalog models for the devices in the current shop state. ReloadItemsSuspend runs that
 * fetch as a coroutine body and does not use its scope or completion arguments.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.shop.CatalogViewModel
import app.shop.ShopState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun reloadItems(
    catalogRepository: CatalogViewModel,
    dispatch: MutableState<ShopState>,
) {
    // The devices are read from dispatch once, when the call starts.
    catalogRepository.fetchModels(dispatch.value.devices)
}

/** [reloadItems] as the block that LaunchAction starts (kind 0). */
class ReloadItemsSuspend(
    private val catalogRepository: CatalogViewModel,
    private val dispatch: MutableState<ShopState>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reloadItems(catalogRepository, dispatch)
}
