/*
 * Saves the product form, either updating an existing product or creating a new one through
 * ProductsRepository, and mirrors the result into productsViewModel. The invoke operator parses
 * the shared text fields and picks its branch by whether product is null. It then reports success
 * through onSaved, a shop message and onDone. For a new product it also stores the selected
 * labels, and completionHandler may take over. Failures other than cancellation land in errorText.
 * isSaving is reset on the normal, handed-off, failed and cancelled paths, and cancellation is
 * rethrown.
 */
package app.shop.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.cancellation.CancellationException
import accessories.dialogs.ErrorFormatter
import pane.EmbeddedPane as CompletionHandler
import pro.elde.app.features.accessories.ProductCategory as AccessoryCategory
import app.shop.ui.ProductRpcApi as ProductsRepository
import app.shop.ui.StockState as ProductsUiState
import labels.DataSource as LabelTarget
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.belrotix.LabelStore

/**
 * The class keeps no copies of form values. Every field is a state holder shared with the screen,
 * so a save reads whatever is entered at the moment invoke runs.
 */
internal class SaveProductAction2(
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
    /**
     * Parsing never throws here: an unparseable price or buy price becomes null. Buy price is
     * always null when showBuyPrice is false, so a hidden field is never sent.
     */
    suspend operator fun invoke() {
        // Clearing the error first keeps a retry from showing the previous failure's message.
        errorText.value = null
        val name = nameText.value.trim()
        val price = priceText.value.toDoubleOrNull()
        val buyPrice = if (showBuyPrice) buyPriceText.value.toDoubleOrNull() else null
        try {
            if (product != null) {
                // The update call does not carry the buy price; the cost goes through its own
                // upsert below.
                val updated = ProductsRepository.updateProduct(
                    product.id,
                    name,
                    category.value,
                    normalizeInput(brandText.value),
                    normalizeInput(modelText.value),
                    price,
                    minStock.intValue
                )
                productsViewModel.upsertProduct(updated)
                // The buy price is only sent when it differs from the stored one.
                if (buyPrice != null && buyPrice != uiState.value.costs[product.id]) {
                    // The server upsert runs before the cache update. If it throws, the cached
                    // cost keeps its old value and the error reaches errorText.
                    ProductsRepository.upsertProductCost(product.id, shopId, buyPrice)
                    productsViewModel.setCost(product.id, buyPrice)
                }
                onSaved(updated)
                shopViewModel.showMessage("Kaydedildi")
            } else {
                // Quantity text that is empty or not an integer is sent as 0. Unlike the edit
                // path, buy price travels with the create call.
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
                // The id and quantity are taken from the returned product, not from the form, so
                // later steps use what the server stored.
                productsViewModel.upsertProduct(created)
                val quantity = created.quantity
                val id = created.id
                if (selectedLabels.value.isNotEmpty()) {
                    // Label save errors come back through the callback and surface as a shop
                    // message. They never reach errorText or stop the save.
                    labelStore.save(LabelTarget.PRODUCT, id, selectedLabels.value) { e -> e?.let { shopViewModel.showMessage(ErrorFormatter.format(it)) } }
                }
                if (buyPrice != null) {
                    // The server already received this cost in createProduct, so only the local
                    // cache is updated.
                    productsViewModel.setCost(id, buyPrice)
                }
                // The completion handler may take over; then the screen stays open without onDone.
                if (completionHandler != null &&
                    completionHandler.onAdded(formatInt(quantity) + " adet")
                ) {
                    // The early return skips onSaved, the message, onDone and the final reset, so
                    // the flag is cleared here.
                    isSaving.value = false
                    return
                }
                onSaved(created)
                shopViewModel.showMessage("Eklendi · " + formatInt(quantity) + " adet")
            }
            // Reached only after a successful save in either branch; a failure skips it, so the
            // form stays open.
            onDone()
        } catch (e: CancellationException) {
            // Cancellation must propagate to the coroutine. Rethrowing would skip the final reset,
            // so the flag is cleared first.
            isSaving.value = false
            throw e
        } catch (e: Exception) {
            // After recording the error, execution falls through to the reset below so the user
            // can try again.
            errorText.value = ErrorFormatter.format(e)
        }
        isSaving.value = false
    }
}

/** Trimmed text, or null when nothing but spaces was entered. */
private fun normalizeInput(text: String): String? = text.trim().ifEmpty { null }
