/*
 * Sets the loading flag, runs the given action, then reloads the shop's deals into dealsState. Any
 * error other than cancellation is shown as a formatted message.
 */
package app.shop.ui2

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.DealRow
import kotlin.coroutines.cancellation.CancellationException

class DateRefresher(
  private val delegate: suspend () -> Unit,
  private val callback: ShopViewModel,
  private val loadingState: MutableState<Boolean>,
  private val shop: Shop,
  private val dealsState: MutableState<List<DealRow>?>,
) {
  suspend operator fun invoke() {
    loadingState.value = true
    try {
      delegate()
      // Deals are reloaded only when the delegate finished without throwing.
      loadDeals(shop, dealsState)
    } catch (e: CancellationException) {
      // Cancellation is rethrown so that it is never reported as an error message.
      throw e
    } catch (e: Exception) {
      callback.showMessage(ErrorFormatter.format(e))
    }
    loadingState.value = false
  }
}
