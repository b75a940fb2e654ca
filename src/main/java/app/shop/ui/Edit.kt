/*
 * Wraps the Product being edited as one SellUiState case.
 */
package app.shop.ui

import pro.elde.app.features.accessories.Product
import accessories.ui.AccessoryFormMode as SellUiState

data class Edit(
    val product: Product,
) : SellUiState {

}
