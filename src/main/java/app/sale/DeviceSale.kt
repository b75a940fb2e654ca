package app.sale

import androidx.compose.runtime.mutableStateOf
import app.accessories.ui.PaymentState
import app.accessories.ui.TradeIn
import app.accessories.ui.loadCost
import app.accessories.ui.sellWorker
import app.shop.ui.CartItem
import kotlinx.coroutines.coroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.network.NetworkBuyer

/** The device's purchase price, for the owner's profit line: the first commit's loadCost (CostLoadCoroutine.kt). */
suspend fun fetchDeviceCost(shop: Shop, device: Device): Double? {
    val cost = mutableStateOf<Double?>(null)
    coroutineScope { loadCost(shop, device, cost) }
    return cost.value
}

/**
 * The sell screen's recording of the sale of [device], as SellDeviceScreen calls it: the first commit's sellWorker
 * (SellWorker.kt), which records it (sell_device, or sell_with_trade_in), says what happened through [appModel]'s
 * message ("Satıldı · …", "… onayı bekleniyor", "… stoğa eklendi") and reloads what the sale changed. Returns the
 * error message, null on success.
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
    appModel: ShopViewModel,
    products: ProductsViewModel,
): String? {
    val error = mutableStateOf<String?>(null)
    sellWorker(
        this, shop, appModel, price, accessoriesTotal, products, {}, mutableStateOf<List<Any>>(accessories),
        mutableStateOf(tradeIn), device, payment, networkBuyerId, mutableStateOf(customerName), mutableStateOf(customerPhone),
        mutableStateOf(networkBuyer), error, mutableStateOf(true),
    )
    return error.value
}
