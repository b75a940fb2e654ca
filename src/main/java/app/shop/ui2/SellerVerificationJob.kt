/*
 * Submits a shop's seller tax draft as a coroutine body. With loading raised, it sends the draft
 * and its rulesAccepted flag for shop.shopId. It then refreshes the view model's access, shows a
 * confirmation and calls onSuccess. A failure is written to errorState as formatted text instead
 * of being shown as a message.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import accessories.dialogs.ErrorFormatter
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

internal class SellerVerificationJob(
    private val shop: Shop,
    private val notifier: ShopViewModel,
    private val onSuccess: () -> Unit,
    private val loading: MutableState<Boolean>,
    private val sellerInfo: MutableState<TaxDraft>,
    private val errorState: MutableState<String?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** ShopActionTask's shape: the last slot (the compiled continuation) is unused. */
    constructor(shop: Shop, notifier: ShopViewModel, onSuccess: Function0<*>, loading: MutableState<Boolean>, sellerInfo: MutableState<TaxDraft>, errorState: MutableState<String?>, unused: Any?) :
        this(shop, notifier, { onSuccess(); Unit }, loading, sellerInfo, errorState)

    /**
     * The scope is unused, and the work runs in the calling coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        loading.value = true
        try {
            NetworkRepository.submitTaxInfo(shop.shopId, sellerInfo.value, sellerInfo.value.rulesAccepted)
            notifier.refreshAccess()
            notifier.showMessage("Satıcı doğrulaması gönderildi · onaylanınca bildirim gelir")
            // onSuccess runs only after the submission and the access refresh both succeed. An
            // exception in either step skips it and the confirmation.
            onSuccess.invoke()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // The flag is reset here because the rethrow skips the reset at the end.
            loading.value = false
            throw e
        } catch (e: java.lang.Exception) {
            // An earlier error in errorState is replaced, not cleared, and only when a new
            // exception occurs.
            errorState.value = ErrorFormatter.format(e)
        }
        // This runs after success or after a caught Exception, never after cancellation.
        loading.value = false
    }
}
