/*
 * Lays out one FilterChip per SaleStatus entry, in declaration order, inside a flow row. A chip is
 * selected when the shared selectedReason holder equals that status. Clicking runs a
 * SaleStatusUpdate built for that status.
 */
package app.sales.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import pro.elde.app.features.sales.SaleRow

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.ReasonChipsRow(
    disabled: Boolean,
    refundAmount: Double,
    sale: SaleRow,
    selectedReason: MutableState<SaleStatus?>,
    amount: MutableState<Boolean>,
    isSelected: MutableState<Boolean>,
    state: MutableState<String>,
) {
    for (statusType in SaleStatus.entries) {
        val selected = selectedReason.value == statusType
        // The handler is rebuilt only when disabled, refundAmount, sale or the status ordinal
        // changes. Passing new state-holder objects alone keeps the old handler.
        val onClick = remember(disabled, refundAmount, sale, statusType.ordinal) {
            SaleStatusUpdate(statusType, disabled, refundAmount, sale, selectedReason, amount, isSelected, state)
        }
        FilterChip(
            selected = selected,
            onClick = { onClick.invoke() },
            label = { Text(statusType.label) },
        )
    }
}
