package app.shop.ui2

import accessories.dialogs.toUserMessage as userMessage
import androidx.compose.runtime.MutableState
import app.shop.FormatUtils.TURKISH_LOCALE as FormatTr
import kotlinx.coroutines.CancellationException
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/** Shares or hides the shop's phone numbers and reports how many were affected. */
internal suspend fun phoneVisibilityAction(
    shop: Shop,
    isShared: Boolean,
    stock: StockViewModel,
    messenger: ShopViewModel,
    isBusy: MutableState<Boolean>,
    errorMessage: MutableState<String?>
) {
    // Busy is set before the request and cleared after it, however it ends.
    isBusy.value = true
    try {
        val affected = NetworkRepository.setShareAll(shop.shopId, isShared)
        // Stock is reloaded after the change so the counts shown reflect it.
        stock.loadStock(shop.shopId)
        messenger.showMessage(
            when {
                !isShared -> "$affected telefon gizlendi"
                // Shared numbers are reported as shared only when the shop is live on the network
                // and tax-verified; otherwise the visibility message explains why.
                shop.isNetworkLive && shop.isTaxVerified -> "$affected telefon paylaşıldı"
                else -> "$affected telefon işaretlendi · ${shop.networkVisibilityMessage.lowercase(FormatTr)}"
            }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Failures go to errorMessage instead of the messenger.
        errorMessage.value = e.userMessage()
    } finally {
        isBusy.value = false
    }
}

/** [phoneVisibilityAction] as ShopActionTask launches it: a job object; the last slot (the compiled continuation) is unused. */
class PhoneVisibilityAction(
    private val shop: Shop,
    private val isShared: Boolean,
    private val stock: StockViewModel,
    private val messenger: ShopViewModel,
    private val isBusy: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    unused: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = phoneVisibilityAction(shop, isShared, stock, messenger, isBusy, errorMessage)
}
