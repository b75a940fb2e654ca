/*
 * Accepts a mailbox item as sold or received and reports the result. On success it reloads the
 * shop's stock, shows a snackbar message, then calls onSuccess and onDone in that order. On
 * failure it leaves the callbacks uncalled and writes either noShopError or errorMessage.
 * Cancellation is rethrown so the coroutine stops. Other outcomes clear isSubmitting at the end.
 */
package app.shop.ui2

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import io.github.jan.supabase.exceptions.RestException as ApiException
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.network.MailboxRow
import java.util.concurrent.CancellationException

internal suspend fun mailboxRespondCoroutine(
    mailboxRow: MailboxRow, attachNote: Boolean, amount: Double?,
    notifier: StockViewModel?, shop: Shop,
    shops: ArrayList<Shop>, snackbar: ShopViewModel, onSuccess: () -> Unit,
    onDone: () -> Unit, noteInput: MutableState<String?>,
    amountInput: MutableState<String?>, noShopError: MutableState<String?>,
    errorMessage: MutableState<String?>, isSubmitting: MutableState<Boolean>
) {
    try {
        // attachNote decides both whether noteInput is sent as the branch and whether stock is
        // added. The list price keeps only whole numbers: "120" becomes 120.0, while "12.5" or
        // blank becomes null.
        val respond = NetworkRepository.respondToSale(
            listingId = mailboxRow.itemId,
            accept = true,
            branch = if (attachNote) noteInput.value else null,
            purchasePrice = amount,
            listPrice = amountInput.value?.toLongOrNull()?.toDouble(),
            addStock = attachNote
        )
        notifier?.loadStock(shop.shopId)
        // noteInput holds a shop id here, so its matching shop's name is appended to the message,
        // when one exists.
        val targetName = shops.firstOrNull { it.shopId == noteInput.value }?.shopName
        val message = when {
            // A returned deviceId means stock was created, giving "Stoğa eklendi · name";
            // otherwise the sale is only confirmed as received.
            respond.deviceId != null -> "Stoğa eklendi" + (targetName?.let { " · $it" } ?: "")
            else -> "Teslim alındı olarak onaylandı"
        }
        snackbar.showMessage(message)
        onSuccess()
        onDone()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Error code EL409 carries its own message to show
        val noShopId = (e as? ApiException)?.takeIf { it.statusCode == 409 }?.description
        if (noShopId != null) noShopError.value = noShopId
        else errorMessage.value = ErrorFormatter.format(e)
    }
    isSubmitting.value = false
}
