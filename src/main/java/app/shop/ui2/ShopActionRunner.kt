/*
 * Blocks one shop on behalf of another through NetworkRepository and reports any failure as a
 * message through the view model.
 */
package app.shop.ui2

import accessories.dialogs.ErrorFormatter
import kotlinx.coroutines.CancellationException
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

class ShopActionRunner(
    private val shop: Shop,
    private val blockedShop: ResultState,
    private val onSuccess: () -> Unit,
    private val failureSink: ShopViewModel,
) {
    suspend fun run() {
        try {
            NetworkRepository.blockShop(shop.shopId, blockedShop.id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failureSink.showMessage(ErrorFormatter.format(e))
            return
        }
        try {
            onSuccess()
        } catch (e: Exception) {
            failureSink.showMessage(ErrorFormatter.format(e))
        }
    }
}
