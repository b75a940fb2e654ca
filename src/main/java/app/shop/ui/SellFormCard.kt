/*
 * Draws the sell form's quantity, unit price and total rows.
 */
package app.shop.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.shop.formatLira
import app.shop.ui.CartItem
import accessories.dialogs.DigitField
import accessories.dialogs.LabelValueRow
import accessories.dialogs.QuantityStepper

@Composable
fun ColumnScope.SellFormCard(
    item: CartItem,
    price: Double,
    quantity: MutableIntState,
    priceText: MutableState<String>,
) {
    // The upper limit is the stock raised to at least 1, so the range is never empty; stock 4
    // allows 1..4, and stock 0 allows only 1.
    QuantityStepper(label = "Adet", valueText = quantity.intValue.toString(), value = quantity.intValue, limits = 1..item.product.stock.coerceAtLeast(1), onChange = { quantity.intValue = it })
    DigitField(title = "Birim fiyat", digits = priceText.value, onChange = { priceText.value = it }, modifier = Modifier)
    // Recomputed on each recomposition from price times quantity, so 12.5 and 3 give 37.5 before
    // formatting.
    LabelValueRow(label = "Toplam", value = formatLira(price * quantity.intValue), isHighlighted = true)
}
