package app.shop.ui2

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableIntState
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import kotlin.coroutines.cancellation.CancellationException

/** Confirms the shop's phone, then reloads its stock. */
class PhoneConfirmer(
  private val shop: Shop,
  private val callback: ShopViewModel,
  private val stock: StockViewModel,
  private val countState: MutableIntState,
) {
  suspend operator fun invoke() {
    try {
      // Called with a null argument and an empty list; the confirmed count is shown in the message.
      val result = NetworkApi.confirmStock(shop.shopId, null, emptyList())
      callback.showMessage("${result.confirmedCount} telefon teyit edildi")
      stock.loadStock(shop.shopId)
      // The counter grows only after the stock reload succeeds, so observers can react to each
      // confirmation.
      countState.intValue += 1
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      callback.showMessage(ErrorFormatter.format(e))
    }
  }
}
