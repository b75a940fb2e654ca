package app.shop.ui

import pro.elde.app.features.accessories.Product

/**
 * UI state for editing one product.
 */
data class Edit(
    val product: Product,
) : SellUiState {

}
