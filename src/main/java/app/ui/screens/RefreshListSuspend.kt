/*
 * Asks the catalog view model to fetch models for the devices in the current shop state.
 */
package app.ui.screens

import androidx.compose.runtime.State
import app.shop.CatalogViewModel
import app.shop.ShopState

internal suspend fun refreshList(
    catalogRepository: CatalogViewModel,
    shop: State<ShopState>,
) {
    catalogRepository.fetchModels(shop.value.devices)
}
