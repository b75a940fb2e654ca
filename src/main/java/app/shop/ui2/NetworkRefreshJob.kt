/*
 * Refreshes a sale's network rows as a coroutine body. It raises the loading flag, runs the
 * caller's refreshAction, and then loads the rows for shop and saleId into saleRows. Errors become
 * a user message through the view model. The second constructor accepts and drops a trailing
 * continuation, so callers in that shape can build the job.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import accessories.dialogs.ErrorFormatter
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.NetworkSaleRow
import pro.elde.app.features.network.loadSaleRows as fetchMailbox

class NetworkRefreshJob(
    private val refreshAction: suspend () -> Unit,
    private val notifier: ShopViewModel,
    private val loading: MutableState<Boolean>,
    private val shop: Shop,
    private val saleId: String,
    private val saleRows: MutableState<List<NetworkSaleRow>?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As ShopTaskLambda (kind 3) launches it, with the compiled form's trailing continuation. */
    constructor(refreshAction: suspend () -> Unit, notifier: ShopViewModel, loading: MutableState<Boolean>, shop: Shop, saleId: String, saleRows: MutableState<List<NetworkSaleRow>?>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(refreshAction, notifier, loading, shop, saleId, saleRows)

    /**
     * The scope argument is ignored. The work runs directly in the calling coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * A failure in either step goes to a message instead of saleRows; loading is reset after a
     * caught Exception.
     */
    suspend fun run() {
        // The flag is set before the first suspension, so loading covers both steps.
        loading.value = true
        try {
            refreshAction()
            // This step runs only if refreshAction returned normally. A throw there skips the
            // fetch, and saleRows keeps its old value.
            fetchMailbox(shop, saleId, saleRows)
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown rather than shown as an error. The rethrow skips the reset
            // below.
            throw e
        } catch (e: java.lang.Exception) {
            notifier.showMessage(ErrorFormatter.format(e))
        }
        loading.value = false
    }
}
