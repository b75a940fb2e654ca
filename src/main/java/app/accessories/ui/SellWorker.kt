/*
 * Sends one sale to the backend through rpcCall. It uses sell_with_trade_in when a trade-in is set
 * and sell_device otherwise, passing the device, price, payment, customer, split, card rate and
 * accessory lines. After the call returns, it shows a confirmation message. It reloads the stock
 * only for a trade-in and the accessories only when some were sold, then calls onComplete. A
 * non-cancellation error is formatted into errorState, and isSelling is reset afterwards.
 */
package app.accessories.ui

import accessories.dialogs.AccessoryJson
import accessories.dialogs.ErrorFormatter
import accessories.dialogs.putNumberOrNull
import accessories.dialogs.putStringOrNull
import androidx.compose.runtime.MutableState
import app.branches.ui.client
import app.branches.ui.rpcCall
import app.shop.SupabaseClients
import app.shop.formatLira
import app.ui.putString
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.StockViewModel as StockStore
import pro.elde.app.features.accessories.ProductsViewModel as ProductStore
import pro.elde.app.features.network.NetworkBuyer

/** Records the sale through the sell RPC, then refreshes stock and accessories as needed. */
suspend fun sellWorker(
  stockStore: StockStore,
  shop: Shop,
  appModel: AppModel,
  priceVal: Double,
  amountOffset: Double,
  accessoryStore: ProductStore,
  onComplete: () -> Unit,
  accessories: MutableState<List<Any>>,
  tradeInState: MutableState<TradeIn?>,
  device: Device,
  paymentState: PaymentState,
  networkBuyerId: String?,
  customerName: MutableState<String>,
  customerPhone: MutableState<String>,
  networkBuyer: MutableState<NetworkBuyer?>,
  errorState: MutableState<String?>,
  isSelling: MutableState<Boolean>) {
  val branchId = shop.shopId
  try {
    val accessoryLines = AccessoryJson.toJsonArray(accessories.value)
    val tradeIn = tradeInState.value
    rpcCall(
      client(SupabaseClients.supabase),
      if (tradeIn != null) "sell_with_trade_in" else "sell_device",
      buildJsonObject {
        putString("p_device", device.id)
        put("p_sale_price", JsonPrimitive(priceVal))
        putString("p_payment", paymentState.state.id)
        if (tradeIn != null) {
          put("p_trade", tradeIn.toJsonObject())
        }
        // Customer name and phone are sent only when no network buyer is chosen, and input that is
        // blank after trimming becomes null. For example, "  " is sent as null.
        val custName =
          if (networkBuyerId == null) customerName.value.trim().ifBlank { null } else null
        val custPhone =
          if (networkBuyerId == null) customerPhone.value.trim().ifBlank { null } else null
        putStringOrNull("p_customer_name", custName)
        putStringOrNull("p_customer_phone", custPhone)
        putStringOrNull("p_network_buyer", networkBuyerId)
        put("p_split", paymentState.split())
        putNumberOrNull("p_card_rate", paymentState.cardFee(shop.isOwner, shop.cardFeePct))
        put("p_items", accessoryLines)
      }
    )

    // A trade-in adds the customer's phone to stock, so reload the stock.
    if (tradeIn == null) {
      val netBuyer = networkBuyer.value
      // When there is a network buyer, the message says the sale waits for that buyer's approval.
      // Otherwise it shows priceVal plus amountOffset run through formatLira, so 1000.0 and 250.0
      // display 1250.0.
      val buyerLabel =
        if (netBuyer != null && networkBuyerId != null) "Satıldı · ${netBuyer.name} onayı bekleniyor" else "Satıldı · ${
          (priceVal + amountOffset).formatLira()
        }"
      appModel.showMessage(buyerLabel)
    } else {
      stockStore.loadStock(branchId)
      appModel.showMessage("Satıldı · ${tradeIn.model?.name ?: "Takas"} stoğa eklendi")
    }
    if (accessories.value.isNotEmpty()) {
      accessoryStore.loadAccessories(branchId, shop.isOwner)
    }
    onComplete()
  } catch (error: CancellationException) {
    // Rethrown so that coroutine cancellation propagates instead of being shown to the user as a
    // sale error.
    throw error
  } catch (error: Exception) {
    errorState.value = ErrorFormatter.format(error)
  }
  isSelling.value = false
}
