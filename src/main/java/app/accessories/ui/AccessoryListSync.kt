package app.accessories.ui

import androidx.compose.runtime.State
import app.shop.CatalogViewModel
import app.shop.ShopState

/** Loads the catalog models for the devices in the current state. */
suspend fun syncAccessoryList(
  repository: CatalogViewModel,
  accessoryState: State<ShopState>
) {
  // Fetches models for every device currently in the shop state.
  repository.fetchModels(accessoryState.value.devices)
}
