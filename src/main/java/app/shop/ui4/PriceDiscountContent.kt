/*
 * Shows quick discount buttons for a price inside a flow row; tapping one writes that discounted
 * price into newPrice. Each button shows its label above the resulting amount in lira.
 */
package app.shop.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import app.shop.FormatUtils
import kotlin.math.roundToLong

// Hazır indirim seçenekleri; sıfır veya altına düşen fiyatlar gösterilmez.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.PriceDiscountContent(price: Double, newPrice: MutableState<Double?>) {
    // Percent options are rounded to the nearest 100. A price of 12,345 gives 11,727.75, then
    // 11,700, for 5%, and 11,110.5, then 11,100, for 10%. For a price of 800, the 1,000 option
    // comes to -200 and is dropped.
    val options = listOf(
        "\u2212%5" to (0.95 * price / 100).roundToLong() * 100.0,
        "\u2212%10" to (0.9 * price / 100).roundToLong() * 100.0,
        "\u2212\u20ba500" to price - 500,
        "\u2212\u20ba1.000" to price - 1000
    ).filter { it.second > 0.0 }
    for ((label, value) in options) {
        // Keyed on value, so the click lambda is kept across recompositions and replaced only when
        // the amount changes.
        val onClick = remember(value) { { newPrice.value = value } }
        OutlinedButton(onClick = onClick, shape = RoundedCornerShape(14)) {
            PriceDiscountLabel(label, value)
        }
    }
}

@Composable
fun RowScope.PriceDiscountLabel(label: String, price: Double) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, fontWeight = FontWeight.Bold)
        Text(FormatUtils.formatLira(price), style = MaterialTheme.typography.labelSmall)
    }
}
