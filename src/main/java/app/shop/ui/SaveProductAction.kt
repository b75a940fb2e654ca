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
import pro.elde.app.features.stock.StockAddSwitch
import app.shop.IntakeUiState

// Starts saving the product for the selected shop; does nothing without a shop id
// or while a save is already running.
class SaveProductAction(
    private val scope: CoroutineScope,
    private val formState: State<IntakeUiState>,
    private val savingState: MutableState<Boolean>,
    private val isNewProduct: Boolean,
    private val product: Product?,
    private val productStore: ProductStore,
    private val onSaved: (Product) -> Unit,
    private val appModel: AppModel,
    private val labelStore: LabelStore,
    private val stockAddSwitch: StockAddSwitch,
    private val onDismiss: () -> Unit,
    private val nameState: MutableState<String>,
    private val priceState: MutableState<String>,
    private val buyPriceState: MutableState<String>,
    private val stockState: MutableState<String>,
    private val barcodeState: MutableState<String>,
    private val labelsState: MutableState<List<String>>,
    private val imagesState: MutableState<List<String>>,
    private val stockSwitchState: MutableIntState,
    private val shopLabelState: State<String>,
    private val descriptionState: MutableState<String>,
    private val savingFlag: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Returning before the busy check means a missing shop never touches the saving flag, so it
     * stays false and a later tap can still save.
     */
    override fun invoke() {
        val selectedShop = formState.value.shop?.id ?: return
        // Checking and setting the flag before launching stops a double tap from starting two
        // saves; the flag is only set here, so the launched block must clear it when done or the
        // button stays locked.
        if (savingState.value) return
        savingState.value = true
        // The selected shop id is read once here and passed in, so changing the shop while the
        // save runs does not redirect it.
        scope.launch(block = SaveProductAction2(isNewProduct, product, selectedShop, productStore, onSaved, appModel, labelStore, stockAddSwitch, onDismiss, nameState, priceState, buyPriceState, stockState, barcodeState, labelsState, imagesState, stockSwitchState, shopLabelState, descriptionState, savingFlag, savingState))
    }

}
