/*
 * Turns a sell tap into one background sale: it returns early when the price is null, a sale is
 * already running, or the tap comes before the tap guard's timestamp. Otherwise it marks the sale
 * as running, clears the previous error and launches sellWorker in the given scope with all the
 * sale inputs. isSelling is set here and cleared by sellWorker once the sale finishes or a handled
 * error occurs.
 */
package app.accessories.ui

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.StockViewModel as StockStore
import pro.elde.app.features.accessories.ProductsViewModel as ProductStore
import pro.elde.app.features.network.NetworkBuyer
import app.util.ClickGuard as DialogTapGuard

class SellAction(
  private val price: Double?,
  private val tapGuard: DialogTapGuard,
  private val scope: CoroutineScope,
  private val isSelling: MutableState<Boolean>,
  private val isRunning: MutableState<Boolean>,
  private val errorState: MutableState<String?>,
  private val stockStore: StockStore,
  private val shop: Shop,
  private val appModel: AppModel,
  private val amountOffset: Double,
  private val accessoryStore: ProductStore,
  private val onComplete: () -> Unit,
  private val accessories: MutableState<List<Any>>,
  private val tradeInState: MutableState<TradeIn?>,
  private val device: Device,
  private val paymentState: PaymentState,
  private val networkBuyerId: String?,
  private val customerName: MutableState<String>,
  private val customerPhone: MutableState<String>,
  private val networkBuyer: MutableState<NetworkBuyer?>) : () -> Unit {
  override operator fun invoke() {
    // Without a price there is nothing to sell, so the tap is dropped without touching any state.
    val priceVal = price ?: return
    if (isSelling.value || isRunning.value) {
      return
    }
    // Ignore the tap while the tap guard is still blocking.
    if (SystemClock.uptimeMillis() < tapGuard.timestamp) {
      return
    }
    // This is set before the launch, so a second tap that arrives before the coroutine starts is
    // already rejected by the check above.
    isSelling.value = true
    errorState.value = null
    scope.launch {
      sellWorker(stockStore,
        shop,
        appModel,
        priceVal,
        amountOffset,
        accessoryStore,
        onComplete,
        accessories,
        tradeInState,
        device,
        paymentState,
        networkBuyerId,
        customerName,
        customerPhone,
        networkBuyer,
        errorState,
        isSelling)
    }
  }
}
