/*
 * Searches sales for the current shop's id, doing nothing when no shop or id is loaded.
 */
package app.loading

import androidx.compose.runtime.State
import app.sales.ui.SalesViewModel
import app.shop.IntakeUiState

class ShopLoader(
    private val shopHolder: State<IntakeUiState>,
    private val loader: SalesViewModel,
) {
    suspend operator fun invoke() {
        shopHolder.value.shop?.shopId?.let { loader.searchSales(it) }
    }
}
