/*
 * Guards and starts an asynchronous product save. invoke reads the selected shop id from formState
 * at call time. It refuses to run without a shop id or while savingState is already true.
 * Otherwise it raises that flag and launches a coroutine in the given scope. The coroutine builds
 * a SaveProductAction2 from the captured form states, the shop id and savingState, then runs it.
 */
package app.shop.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductsViewModel as ProductStore
import pro.elde.app.features.belrotix.LabelStore
import pane.EmbeddedPane
import pro.elde.app.features.accessories.ProductCategory
import app.shop.IntakeUiState

// Starts saving the product for the selected shop; does nothing without a shop id
// or while a save is already running.
class SaveProductAction(
    private val scope: CoroutineScope,
    private val formState: State<IntakeUiState>,
    private val savingState: MutableState<Boolean>,
    private val showBuyPrice: Boolean,
    private val product: Product?,
    private val productStore: ProductStore,
    private val onSaved: (Product) -> Unit,
    private val appModel: AppModel,
    private val labelStore: LabelStore,
    private val completionHandler: EmbeddedPane?,
    private val onDismiss: () -> Unit,
    private val errorText: MutableState<String?>,
    private val nameText: MutableState<String>,
    private val priceText: MutableState<String>,
    private val buyPriceText: MutableState<String>,
    private val category: MutableState<ProductCategory>,
    private val brandText: MutableState<String>,
    private val modelText: MutableState<String>,
    private val minStock: MutableIntState,
    private val uiState: State<StockState>,
    private val quantityText: MutableState<String>,
    private val selectedLabels: MutableState<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        // A missing shop returns before savingState is touched, so the busy flag stays false and a
        // later tap can try again.
        val selectedShop = formState.value.shop?.id ?: return
        if (savingState.value) return
        // Raised synchronously before launch, so a second call that arrives before the coroutine
        // starts is already rejected by the check above.
        savingState.value = true
        scope.launch {
            // This class never clears savingState; it is passed on along with the form states.
            SaveProductAction2(showBuyPrice, product, selectedShop, productStore, onSaved, appModel, labelStore, completionHandler, onDismiss, errorText, nameText, priceText, buyPriceText, category, brandText, modelText, minStock, uiState, quantityText, selectedLabels, savingState)()
        }
    }

}
