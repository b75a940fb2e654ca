package app.shop.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.shop.IntakeUiState
import app.shop.ui4.KindState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductCategory
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.belrotix.LabelStore

/**
 * The product form's save button click as LabelSheet builds it: [SaveProductAction] with the arguments
 * in the same order, the host's [KindState] standing where the written form passes its pane. KindState
 * carries no hand-over of a finished add (only the form's flags and the confirm-on-leave choice), so the
 * save runs without one and ends as a plain save: the message, onSaved and onDismiss.
 */
class ClickCallback1(
    scope: CoroutineScope,
    formState: State<IntakeUiState>,
    savingState: MutableState<Boolean>,
    showBuyPrice: Boolean,
    product: Product?,
    productStore: ProductsViewModel,
    onSaved: (Product) -> Unit,
    appModel: ShopViewModel,
    labelStore: LabelStore,
    @Suppress("UNUSED_PARAMETER") host: KindState?,
    onDismiss: () -> Unit,
    errorText: MutableState<String?>,
    nameText: MutableState<String>,
    priceText: MutableState<String>,
    buyPriceText: MutableState<String>,
    category: MutableState<ProductCategory>,
    brandText: MutableState<String>,
    modelText: MutableState<String>,
    minStock: MutableIntState,
    uiState: State<StockState>,
    quantityText: MutableState<String>,
    selectedLabels: MutableState<Set<String>>,
) : () -> Unit by SaveProductAction(
    scope, formState, savingState, showBuyPrice, product, productStore, onSaved, appModel, labelStore, null,
    onDismiss, errorText, nameText, priceText, buyPriceText, category, brandText, modelText, minStock, uiState,
    quantityText, selectedLabels,
)
