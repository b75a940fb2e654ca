/*
 * Confirms the shop's stock through NetworkService, asking it to drop the ids held in
 * selectionState, then reloads the stock and posts a count summary. The class is a suspending
 * lambda over a coroutine scope, and invoke only delegates to confirm. Compose states carry the
 * loading flag, the ids to drop and any error text, so the UI follows each step.
 */
package app.shop.ui2

import accessories.dialogs.toUserMessage
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

class ConfirmationResultHandler(
    private val shop: Shop,
    private val repository: StockViewModel,
    private val notifier: ShopViewModel,
    private val onDone: () -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val selectionState: MutableState<Set<String>>,
    private val errorState: MutableState<String?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit
{
    /** As ShopTaskLambda (kind 4) launches it, with the compiled form's trailing continuation. */
    constructor(shop: Shop, repository: StockViewModel, notifier: ShopViewModel, onDone: () -> Unit, loadingState: MutableState<Boolean>, selectionState: MutableState<Set<String>>, errorState: MutableState<String?>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(shop, repository, notifier, onDone, loadingState, selectionState, errorState)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = confirm()

    suspend   fun confirm() {
                loadingState.value = true
                try {
                    // The selected id set becomes a list for the drop argument, and the second
                    // argument is passed as null.
                    val r = NetworkService.confirmStock(
                        shop.shopId,
                        null,
                        drop = selectionState.value.toList()
                    )
                    // The stock is reloaded only after the confirm call returns, so the repository
                    // shows the list without the dropped items.
                    repository.loadStock(shop.shopId)
                    // With confirmedCount 5 and removedCount 2, the message gives both counts.
                    // With removedCount 0, only the 5 confirmed phones are mentioned.
                    val msg = if (r.removedCount > 0)
                        "${r.confirmedCount} telefon teyit edildi · ${r.removedCount} ağdan çıkarıldı"
                    else "${r.confirmedCount} telefon teyit edildi"
                    notifier.showMessage(msg)
                    // onDone runs only on success. A failure keeps the caller where it is and
                    // shows the error.
                    onDone()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine ends normally instead of being
                    // reported as a user-facing error.
                    throw e
                } catch (e: Exception) {
                    // Any other failure becomes a readable message in errorState. The flag reset
                    // below still runs.
                    errorState.value = e.toUserMessage()
                }
                loadingState.value = false
            }
}
