package app.shop.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import app.shop.formatLira
import app.shop.ui.CartItem
import app.ui.form.DigitField
import app.ui.form.LabelValueRow
import app.ui.form.QuantityStepper

@Composable
fun ColumnScope.SellFormCard(
    item: CartItem,
    price: Double,
    quantity: MutableIntState,
    priceText: MutableState<String>,
) {
    // The upper bound is at least 1, so a product with zero stock still gives the valid range
    // 1..1.
    QuantityStepper(label = "Adet", valueText = quantity.intValue.toString(), value = quantity.intValue, range = 1..item.product.stock.coerceAtLeast(1), onValueChange = { quantity.intValue = it })
    DigitField(label = "Birim fiyat", value = priceText.value, onValueChange = { priceText.value = it })
    // The total is recomputed on every recomposition from price and the current quantity, e.g.
    // 12.5 × 3 shows 37.5.
    LabelValueRow(label = "Toplam", value = formatLira(price * quantity.intValue), highlight = true)
}
