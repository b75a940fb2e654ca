package app.ui.screens

import androidx.compose.runtime.MutableState
import app.shop.CatalogViewModel
import app.shop.ShopState

internal suspend fun reloadItems(
    catalogRepository: CatalogViewModel,
    dispatch: MutableState<ShopState>,
) {
    // Same fetch as refreshList, reading the devices from a mutable state.
    catalogRepository.fetchModels(dispatch.value.devices)
}
