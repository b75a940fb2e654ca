package app.shop.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import common.toUiText
import components.errorMessage
import components.normalizeInput
import handlers.CompletionHandler
import labels.DataSource as LabelTarget
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.belrotix.LabelStore

/**
 * Saves the product form: updates the given product when one is passed, otherwise creates a new
 * one in shopId. Field values are read from the state holders when invoke runs.
 */
private class SaveProductAction2(
    private val showBuyPrice: Boolean,
    private val product: Product?,
    private val shopId: String,
    private val productsViewModel: ProductsViewModel,
    private val onSaved: (Product) -> Unit,
    private val shopViewModel: ShopViewModel,
    private val labelStore: LabelStore,
    private val completionHandler: CompletionHandler?,
    private val onDone: () -> Unit,
    private val errorText: MutableState<String?>,
    private val nameText: MutableState<String>,
    private val priceText: MutableState<String>,
    private val buyPriceText: MutableState<String>,
    private val category: MutableState<AccessoryCategory>,
    private val brandText: MutableState<String>,
    private val modelText: MutableState<String>,
    private val minStock: MutableIntState,
    private val uiState: State<ProductsUiState>,
    private val quantityText: MutableState<String>,
    private val selectedLabels: MutableState<Set<String>>,
    private val isSaving: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        errorText.value = null
        val name = nameText.value.trim()
        // An unparsable price becomes null and is passed on as such; no validation happens here.
        val price = priceText.value.toDoubleOrNull()
        // When the buy price field is hidden, no buy price is sent on either path, so a stored
        // value is left untouched.
        val buyPrice = if (showBuyPrice) buyPriceText.value.toDoubleOrNull() else null
        try {
            if (product != null) {
                val updated = ProductsRepository.updateProduct(
                    product.id,
                    name,
                    category.value,
                    normalizeInput(brandText.value),
                    normalizeInput(modelText.value),
                    price,
                    minStock.intValue
                )
                // The buy price is only sent when it differs from the stored one.
                if (buyPrice != null && buyPrice != uiState.value.buyPrices[product.id]) {
                    // The repository is written first; the view model copy changes only if that
                    // call did not throw.
                    ProductsRepository.setBuyPrice(product.id, shopId, buyPrice)
                    productsViewModel.setBuyPrice(product.id, buyPrice)
                }
                productsViewModel.upsert(updated)
                onSaved(updated)
                shopViewModel.showMessage("Kaydedildi")
            } else {
                val created = ProductsRepository.createProduct(
                    shopId,
                    name,
                    category.value,
                    normalizeInput(brandText.value),
                    normalizeInput(modelText.value),
                    price,
                    quantityText.value.toIntOrNull() ?: 0,
                    minStock.intValue,
                    buyPrice
                )
                // The new product enters the list before labels and buy price are set, so it shows
                // even if a later step fails.
                productsViewModel.upsert(created)
                val quantity = created.quantity
                val id = created.id
                if (selectedLabels.value.isNotEmpty()) {
                    // Label errors are shown as a message through the callback and do not stop the
                    // save.
                    labelStore.assign(LabelTarget.PRODUCT, id, selectedLabels.value) { shopViewModel.showMessage(it) }
                }
                if (buyPrice != null) {
                    productsViewModel.setBuyPrice(id, buyPrice)
                }
                // The completion handler may take over; then the screen stays open without onDone.
                if (completionHandler != null &&
                    completionHandler.onAdded(toUiText(formatQuantity(quantity) + " adet"))
                ) {
                    // This early return skips onSaved, the "Eklendi" message and onDone, so
                    // isSaving must be cleared here.
                    isSaving.value = false
                    return
                }
                onSaved(created)
                shopViewModel.showMessage("Eklendi · " + formatQuantity(quantity) + " adet")
            }
            onDone()
        } catch (e: Exception) {
            // Any failure leaves the form open with the error shown; onDone is not called.
            errorText.value = errorMessage(e)
        }
        // Reached after success or a caught error, so the save button is released on both paths.
        isSaving.value = false
    }
}
