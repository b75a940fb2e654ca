package app.shop.ui

import accessories.dialogs.ErrorFormatter
import accessories.dialogs.trimmedOrNull
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * The count-correction sheet's save (SheetAction's case 0): the counted [quantity] goes to adjust_product with the
 * reason in [reason]; the saved product replaces the listed one, [onDone] gets its new quantity and the sheet closes.
 * A failure stays on the sheet in [error]; [saving] is cleared either way.
 */
suspend fun saveAdjustment(
    product: Product,
    quantity: Int,
    store: ProductsViewModel,
    onDone: (Int?) -> Unit,
    session: ShopViewModel,
    onDismiss: () -> Unit,
    error: MutableState<*>,
    reason: MutableState<*>,
    saving: MutableState<Boolean>,
) {
    @Suppress("UNCHECKED_CAST")
    (error as MutableState<String?>).value = null
    try {
        val saved = ProductRpcApi.adjustProduct(product.id, quantity, trimmedOrNull(reason.value as? String ?: ""))
        store.upsertProduct(saved)
        onDone(saved.quantity)
        session.showMessage("Adet düzeltildi · ${saved.quantity} adet")
        onDismiss()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = ErrorFormatter.format(e)
    }
    saving.value = false
}

/**
 * The transfer sheet's send (SheetAction's case 1): [count] units go to the shop [target] (an id of [targets]);
 * [onDone] gets the quantity left here and the sheet closes. A failure stays on the sheet in [error].
 */
suspend fun sendTransfer(
    product: Product,
    target: String,
    session: ShopViewModel,
    targets: List<*>,
    onDone: (Int?) -> Unit,
    onDismiss: () -> Unit,
    count: MutableIntState,
    error: MutableState<*>,
    sending: MutableState<Boolean>,
) {
    @Suppress("UNCHECKED_CAST")
    (error as MutableState<String?>).value = null
    val to = targets.filterIsInstance<Shop>().firstOrNull { it.id == target }
    try {
        val saved = ProductRpcApi.transferProduct(product.id, target, count.intValue)
        onDone(saved.quantity)
        session.showMessage(if (to != null) "${count.intValue} adet ${to.name} şubesine gönderildi" else "${count.intValue} adet gönderildi")
        onDismiss()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = ErrorFormatter.format(e)
    }
    sending.value = false
}
