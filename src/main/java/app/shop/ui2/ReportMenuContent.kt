/*
 * Builds report-menu content: a detail card for reports that calls onOpen and, when showAll is
 * true, a divider plus an accounting card that calls onClose. OptionButtons is a separate
 * right-aligned column of export choices, and each choice reports a fixed index.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.showDetailCard
import charts.ReportsIcon

@Composable
internal fun ReportMenuContent(
    onOpen: () -> Unit,
    onClose: () -> Unit,
    showAll: Boolean,
) {
    showDetailCard(
        ReportsIcon,
        "Raporlar",
        "Marka, model, satış hızı, stok yaşı",
        onOpen,
    )
    // With showAll false, only the reports card is shown.
    if (showAll) {
        HorizontalDivider(Modifier.padding(start = 68.dp), color = MaterialTheme.colorScheme.outlineVariant)
        showDetailCard(
            Icons.AutoMirrored.Outlined.ReceiptLong,
            "Muhasebe",
            "Aylık gelir, gider, net kâr · PDF ve Excel",
            onClose,
        )
    }
}

// Seçenek düğmeleri; hideSecond açıkken ikinci seçenek gösterilmez.
@Composable
private fun OptionButtons(
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
    hideSecond: Boolean,
) {
    Column(horizontalAlignment = Alignment.End) {
        // Each choice calls onDismiss before onSelect. The indices are fixed, so share stays 2
        // even when the Excel button is hidden.
        TextButton(onClick = { onDismiss(); onSelect(0) }) { Text("PDF") }
        if (!hideSecond) {
            TextButton(onClick = { onDismiss(); onSelect(1) }) { Text("Excel") }
        }
        TextButton(onClick = { onDismiss(); onSelect(2) }) { Text("Paylaş") }
        // Cancel only dismisses and never calls onSelect.
        TextButton(onClick = onDismiss) { Text("İptal") }
    }
}
