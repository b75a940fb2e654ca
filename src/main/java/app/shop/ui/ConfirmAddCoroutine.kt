package app.shop.ui

import accessories.dialogs.submitRestock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.shop.IntakeUiState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductsViewModel

/** Mal Geldi kaydını submitRestock ile işler. */
class ConfirmAddCoroutine(private val p : Product, private val qty: Int, private val linked: Boolean, private val requestId: String, private val stockRepository: ProductsViewModel, private val onAddToCart: (Product) -> Unit, private val snackbar: ShopViewModel, private val onDismiss: () -> Unit, private val errorState: MutableState<String?>, private val loadingState: MutableState<Boolean>, private val noteState: MutableState<String>, private val checkedState: MutableState<String>, private val flagState: State<IntakeUiState>)  : suspend (CoroutineScope) -> Unit {
    /**
     * SaleStartAction's form (Java): the callbacks as it types them, the states raw with the saving flag last (set
     * before the launch), and the continuation R8 left.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        p: Product, qty: Int, linked: Boolean, requestId: String, stockRepository: ProductsViewModel, onAddToCart: callbacks.UnaryCallback,
        snackbar: ShopViewModel, onDismiss: callbacks.Callback, errorState: MutableState<*>, noteState: MutableState<*>,
        checkedState: MutableState<*>, flagState: MutableState<*>, loadingState: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?,
    ) : this(
        p, qty, linked, requestId, stockRepository, { onAddToCart(it) }, snackbar, { onDismiss() }, errorState as MutableState<String?>,
        loadingState as MutableState<Boolean>, noteState as MutableState<String>, checkedState as MutableState<String>, flagState as State<IntakeUiState>,
    )

    /**
     * The scope argument is not used; everything is forwarded to submitRestock. qty is a snapshot
     * taken when the action was launched. The note, checked and flag states, however, are read by
     * submitRestock when the save runs, so any edit made while the save is running can still take
     * effect.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        submitRestock(
            product = p,
            quantity = qty,
            canManage = linked,
            requestId = requestId,
            store = stockRepository,
            onSaved = onAddToCart,
            session = snackbar,
            onDismiss = onDismiss,
            error = errorState,
            saving = loadingState,
            sessionState = flagState,
            noteText = noteState,
            priceText = checkedState,
        )
    }
}
