/*
 * Runs a sale return as a suspend action. It calls the return_product_sale RPC with the sale line,
 * the quantity and the request id, then reloads the shop's products, shows a message and closes
 * the sheet. Failures are written to the error state, and cancellation is rethrown. The caller is
 * expected to set loading before launching, because this class only ever clears it.
 */
package app.shop.ui

import app.shop.SupabaseClients.supabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import accessories.dialogs.ErrorFormatter
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.accessories.ProductsViewModel

/** İade — satışı iade edip adedi stoğa döndürür (return_product_sale). */
class ReturnProductCoroutine(
    private val row: ProductSaleRow,
    private val requestId: String,
    private val repo: ProductsViewModel,
    private val shop: Shop,
    private val snackbar: ShopViewModel,
    private val onDone: () -> Unit,
    private val onDismiss: () -> Unit,
    private val nq: MutableIntState,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
)  : suspend (CoroutineScope) -> Unit {
    /**
     * SaleActions' form (Java, its kind 0): the callbacks as it types them, the states raw, and the continuation R8
     * left.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        row: ProductSaleRow, requestId: String, repo: ProductsViewModel, shop: Shop, snackbar: ShopViewModel,
        onDone: callbacks.Callback, onDismiss: callbacks.Callback, nq: MutableIntState, error: MutableState<*>,
        loading: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?,
    ) : this(row, requestId, repo, shop, snackbar, { onDone() }, { onDismiss() }, nq, error as MutableState<String?>, loading as MutableState<Boolean>)

    /**
     * The scope argument is unused. All work runs in the calling coroutine.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // nq.intValue is read at call time, so the quantity sent is whatever the dialog holds
            // when the action runs.
            buildJsonObject {
                put("p_line", row.id)
                put("p_qty", nq.intValue)
                put("p_request_id", requestId)
            }.let { supabase.postgrest.rpc("return_product_sale", it) }

            // Products are reloaded only after the RPC succeeds, so the list shows the returned
            // units only for a completed return.
            repo.loadProducts(shop.id, shop.isOwner)
            snackbar.showMessage("İade alındı · ${nq.intValue} adet stoğa döndü")
            // onDone runs before onDismiss. If any earlier step throws, neither runs and the sheet
            // stays open with its error.
            onDone()
            onDismiss()
        } catch (e: CancellationException) {
            loading.value = false
            throw e
        } catch (e: Exception) {
            error.value = ErrorFormatter.format(e)
        }
        // Loading is cleared on both the success and the failure path. A cancellation clears it
        // above and is rethrown.
        loading.value = false
    }
}
