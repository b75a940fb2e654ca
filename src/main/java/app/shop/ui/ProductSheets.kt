package app.shop.ui

import accessories.dialogs.CategoryIcon
import accessories.dialogs.DigitField
import accessories.dialogs.ErrorFormatter
import accessories.dialogs.LabelValueRow
import accessories.dialogs.QuantityStepper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.accessories.ui.PaymentState
import app.shop.FormatUtils
import app.shop.formatLira
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductsViewModel
import theme.ShopColors

/** The restock's buy price per unit; its hint is the price now on record. */
@Composable
internal fun CostPriceField(p: Product, priceText: MutableState<String>, listState: State<StockState>) {
    val known = listState.value.costs[p.id]
    DigitField("Alış fiyatı (adet)", priceText.value, { priceText.value = it }, Modifier, known?.let { app.util.PriceFormat.format(it) })
}

@Composable
internal fun ShopTextField(value: String, onValueChange: (String) -> Unit, label: String) {
    TextField(value = value, onValueChange = onValueChange, modifier = Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)
}

/** The product being sold: its category, name, stock and list price. */
@Composable
internal fun ProductSummary(product: Product) {
    // The card (SectionBody) has no padding of its own: the row keeps its text off the card's edge.
    Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        CategoryIcon(product.category)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(product.name, fontWeight = FontWeight.SemiBold)
            Text("Stokta ${product.stock} adet", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        Text(formatLira(product.price))
    }
}

/** Adet, birim fiyat, toplam and, for those who see the cost, the profit (null hides it). */
@Composable
internal fun PaymentSummary(product: Product, total: Double, profit: Double?, quantity: MutableIntState, priceText: MutableState<String>) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The stepper never goes past the stock; with nothing in stock it stays at 1.
        QuantityStepper("Adet", quantity.intValue.toString(), quantity.intValue, 1..maxOf(product.stock, 1)) { quantity.intValue = it }
        DigitField("Birim fiyat", priceText.value, { priceText.value = it }, Modifier)
        LabelValueRow("Toplam", formatLira(total), null, true)
        if (profit != null) {
            LabelValueRow("Kâr", FormatUtils.formatSignedLira(profit), if (profit >= 0.0) ShopColors.positive else ShopColors.negative)
        }
    }
}

/**
 * The sale (sell_product): the quantity, unit price, payment and its split, the card rate when it
 * changed, and the request id. The list is reloaded so the product comes back with its new stock.
 */
internal class BuyProductJob(
    private val product: Product,
    private val price: Double,
    private val paymentState: PaymentState,
    private val canManage: Boolean,
    private val cardRate: Double?,
    private val requestId: String,
    private val store: ProductsViewModel,
    private val onDone: (Product) -> Unit,
    private val model: ShopViewModel,
    private val onFinished: () -> Unit,
    private val quantityState: MutableIntState,
    private val result: MutableState<String?>,
    private val guard: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val qty = quantityState.intValue
            val sold = ProductRpcApi.sellProduct(
                product.id, qty, price, paymentState.method.value, paymentState.toJsonPayload(),
                paymentState.rateToSave(canManage, cardRate), requestId,
            )
            store.loadProducts(product.shopId, canManage)
            val updated = store.state.value.products.firstOrNull { it.id == product.id } ?: product.copy(quantity = product.quantity - sold)
            model.showMessage("Satıldı · $sold adet · " + formatLira(price * sold))
            onFinished()
            onDone(updated)
        } catch (e: Exception) {
            result.value = ErrorFormatter.format(e)
        }
        guard.value = false
    }
}
