package app.shop.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductsViewModel

/** Mal Geldi kaydını saveProduct ile işler. */
class ConfirmAddCoroutine(private val p : Product, private val qty: Int, private val linked: Boolean, private val requestId: String, private val stockRepository: ProductsViewModel, private val onAddToCart: (CartItem) -> Unit, private val snackbar: ShopViewModel, private val onDismiss: () -> Unit, private val errorState: MutableState<String?>, private val loadingState: MutableState<Boolean>, private val noteState: MutableState<String>, private val checkedState: MutableState<Boolean>, private val flagState: MutableState<Boolean>)  {
    /**
     * The scope argument is not used; everything is forwarded to saveProduct. qty is a snapshot
     * taken when the action was launched. The note, checked and flag states, however, are read by
     * saveProduct when the save runs, so any edit made while the save is running can still take
     * effect.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        saveProduct(
            p = p,
            qtyInt = qty,
            linked = linked,
            requestId = requestId,
            stockRepository = stockRepository,
            onAddToCart = onAddToCart,
            snackbar = snackbar,
            onDismiss = onDismiss,
            error = errorState,
            saving = loadingState,
            flag = flagState,
            note = noteState,
            checked = checkedState,
        )
    }
}
