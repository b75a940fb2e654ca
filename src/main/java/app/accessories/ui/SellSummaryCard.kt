/*
 * Renders the sale summary as label and amount rows, each shown only when its value exists or is
 * above zero, followed by the balance in larger type. Amounts go through
 * FormatUtils.formatCurrency; deductions get a leading minus and accessories a plus. The balance
 * is computed by the caller and shown as an absolute value, with its label and colour telling the
 * direction.
 */
package app.accessories.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.shop.FormatUtils
import app.shop.ui.CartItem
import theme.ShopColors
import kotlin.math.abs

/**
 * The label takes the remaining width through weight, which pushes the value to the end of the
 * row.
 */
@Composable
private fun addSummaryRow(label: String, value: String, color: Color = MaterialTheme.colorScheme.onSurface) {
    Row(modifier = Modifier) {
        Text(text = label, modifier = Modifier.weight(1f))
        Text(text = value, color = color)
    }
}

@Composable
fun ColumnScope.SellSummaryCard(salePrice: Double?, depositAmount: Double, accessoriesTotal: Double, balance: Double?, tradeIn: MutableState<TradeIn?>, accessoriesState: MutableState<List<CartItem>>) {
    salePrice?.let { addSummaryRow(label = "Satış fiyatı", value = FormatUtils.formatCurrency(it)) }
    if (depositAmount > 0.0) {
        addSummaryRow(label = "Alınan kapora", value = "−" + FormatUtils.formatCurrency(depositAmount), color = MaterialTheme.colorScheme.onSurfaceVariant) }
    // This row needs both a trade-in and a value amount; a missing model name leaves only the
    // prefix in the label.
    tradeIn.value?.valueAmount?.let { valueAmount ->
        addSummaryRow(label = "Takas · " + (tradeIn.value?.model?.name ?: ""), value = "−" + FormatUtils.formatCurrency(valueAmount.toDouble()), color = Color(4294939904L))
    }
    if (accessoriesState.value.isNotEmpty()) {
        // Counts units, not lines: two items with quantities 2 and 3 show 5.
        val count = accessoriesState.value.sumOf { it.qty }
        addSummaryRow(label = "Aksesuar · " + count + " adet", value = "+" + FormatUtils.formatCurrency(accessoriesTotal))
    }
    balance?.let { value ->
        // A negative balance means money goes back to the customer.
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier) {
            Text(text = if (value < 0.0) "Müşteriye ödenecek" else "Tahsil edilecek", modifier = Modifier.weight(1f), fontWeight = FontWeight.Medium)
            Text(text = FormatUtils.formatCurrency(abs(value)), color = if (value < 0.0) ShopColors.negative else MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.SemiBold, fontSize = 22.sp)
        }
    }
}
