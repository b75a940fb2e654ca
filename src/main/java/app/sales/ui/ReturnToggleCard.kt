/*
 * Shows a card that, when the trade-in device can still be returned, offers a switch to give it
 * back to the customer, and otherwise shows a notice that it cannot be returned. The switch writes
 * to the caller's toggleState. When switched on, it also fills the caller's amountText with
 * returnAmount, so the caller reads both states back.
 */
package app.sales.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.FormCard
import pro.elde.app.features.sales.SaleRow

@Composable
internal fun ReturnToggleCard(
    isReturnable: Boolean,
    saleRow: SaleRow,
    returnAmount: Double,
    isReadOnly: Boolean,
    toggleState: MutableState<Boolean>,
    amountText: MutableState<String>,
) {
    FormCard {
        if (isReturnable) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight(1f) modifier lets the label take the row's spare width, which pushes
                // the switch to the end; a null tradeInModel falls back to a generic word.
                Text(
                    text = "Müşteriye ${saleRow.tradeInModel ?: "cihazını"} geri ver",
                    modifier = Modifier.weight(1f),
                )
                // Switching on overwrites amountText with returnAmount at two decimals using
                // Locale.US, so the separator is a dot (1250.5 becomes "1250.50"). Switching off
                // leaves amountText untouched. The switch is disabled when isReadOnly.
                Switch(
                    checked = toggleState.value,
                    onCheckedChange = { checked ->
                        toggleState.value = checked
                        if (checked) amountText.value = String.format(java.util.Locale.US, "%.2f", returnAmount)
                    },
                    enabled = !isReadOnly,
                )
            }
        } else {
            // No switch is drawn in this branch, so toggleState keeps whatever value the caller
            // gave it.
            Text(
                text = "Takas cihazı satılmış; müşteriye geri verilemez.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
