package app.sale

import accessories.dialogs.AccessoryJson
import accessories.dialogs.ErrorFormatter
import app.accessories.ui.PaymentState
import app.accessories.ui.TradeIn
import app.shop.SupabaseClients
import app.shop.ui.CartItem
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.rpc
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.network.NetworkBuyer
import pro.elde.app.features.reports.DeviceCost

/** The device's purchase price, for the owner's profit line; null when none is entered or it can't be read. */
suspend fun fetchDeviceCost(shop: Shop, device: Device): Double? {
    if (!shop.isOwner) return null
    return runCatching {
        SupabaseClients.supabase.from("device_costs").select(Columns.raw("device_id,purchase_price")) {
            filter { eq("device_id", device.id) }
        }.decodeList<DeviceCost>().firstOrNull()?.purchasePrice
    }.getOrNull()
}

/**
 * Records the sale of [device]: sell_device, or sell_with_trade_in with the customer's phone as
 * p_trade; the payment (one method or the split, with the card rate), the customer unless a
 * network buyer takes it, and the accessories sold with it. The device leaves the stock; a trade-in
 * brings the stock back in. Returns the error message, null on success.
 */
suspend fun StockViewModel.sellDevice(
    shop: Shop,
    device: Device,
    price: Double,
    payment: PaymentState,
    tradeIn: TradeIn?,
    accessories: List<CartItem>,
    accessoriesTotal: Double,
    networkBuyerId: String?,
    networkBuyer: NetworkBuyer?,
    customerName: String,
    customerPhone: String,
): String? = try {
    SupabaseClients.supabase.postgrest.rpc(if (tradeIn != null) "sell_with_trade_in" else "sell_device", buildJsonObject {
        put("p_device", device.id)
        put("p_sale_price", price)
        put("p_payment", payment.selectedMethod.value.code)
        if (tradeIn != null) put("p_trade", tradeIn.toJsonObject())
        // The customer goes only when no network buyer takes the sale; blank fields are sent as null.
        put("p_customer_name", if (networkBuyerId == null) customerName.trim().ifBlank { null } else null)
        put("p_customer_phone", if (networkBuyerId == null) customerPhone.trim().ifBlank { null } else null)
        put("p_network_buyer", networkBuyerId)
        put("p_split", payment.toJsonPayload())
        put("p_card_rate", if (payment.cardAmount() > 0.0) payment.parseAmountInput() else null)
        put("p_items", AccessoryJson.toJsonArray(accessories))
    })
    // The sold device leaves the list; a trade-in added a device, so the stock is read again.
    if (tradeIn != null) loadStock(shop.id) else removeDevice(device.id)
    null
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    ErrorFormatter.format(e)
}
