package app.sales.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pro.elde.app.features.sales.SalesUiState

/**
 * Fetches the next page of one sale's accessory lines and product lines in parallel.
 * A list whose flag in [uiState] is off yields an empty result.
 */
private suspend fun loadSaleDetailsPair(
    uiState: SalesUiState,
    saleId: String,
) = coroutineScope {
    // Offsets are the current list sizes, so each call appends the next 100 rows after what is
    // already loaded.
    val accessoriesPage =
        async {
            // Skipping a list whose flag is off avoids a request that could not add rows.
            if (uiState.hasAccessories) {
                SalesViewModel.fetchSalesPage(saleId, uiState.range, uiState.accessories.size, 100)
            } else {
                emptyList()
            }
        }
    val productsPage =
        async {
            if (uiState.hasProducts) {
                SalesViewModel.fetchProductSalesPage(saleId, uiState.range, uiState.products.size, 100)
            } else {
                emptyList()
            }
        }
    // Both pages must finish; a failure in one cancels the other.
    accessoriesPage.await() to productsPage.await()
}
