/*
 * Draws the label settings section: an optional choice between the shop's own labels and general
 * pool labels, a fixed paper description, and a page stepper. It writes the caller's isPoolMode,
 * pdfBytes and labelCount states. It disables the stepper once pdfBytes holds a generated PDF, so
 * the shown count matches what was produced.
 */
package app.labels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.OptionChips
import pro.elde.app.core.Shop

@Composable
fun PoolLabelContent(
    showGeneralOption: Boolean,
    shop: Shop,
    isPoolMode: MutableState<Boolean>,
    pdfBytes: MutableState<ByteArray?>,
    labelCount: MutableIntState,
    maxLabels: Int,
) {
    // The shop-or-general chooser appears only when showGeneralOption is true. The paper and page
    // rows are always shown.
    if (showGeneralOption) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Etiket",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge,
            )
            // Pairs each mode value with its chip label: false is the shop's name and true is the
            // general pool.
            val generalOption = listOf(false to shop.shopName, true to "Genel (Varda)")
            // Switching mode drops the current PDF and resets the page count to 1. Clearing
            // pdfBytes also re-enables the stepper for the new mode.
            val uses = remember {
                { isGeneral: Boolean ->
                    pdfBytes.value = null
                    isPoolMode.value = isGeneral
                    labelCount.intValue = 1
                }
            }
            OptionChips(
                options = generalOption,
                selected = isPoolMode.value,
                onSelect = uses,
            )
        }
        Divider(
            modifier = Modifier.padding(start = 18.dp),
            color = MaterialTheme.colorScheme.outlineVariant,
        )
    }
    // The paper row is text only. Its 40-per-sheet figure matches the multiplier used in the label
    // counts.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 14.dp)
    ) {
        Text(
            text = "Kâğıt",
            modifier = Modifier.weight(1.0f),
        )
        Text(
            text = "A4 · 40'lı etiket (52,5×29,7 mm)",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
    Divider(
        modifier = Modifier.padding(start = 18.dp),
        color = MaterialTheme.colorScheme.outlineVariant,
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "Sayfa",
            modifier = Modifier.weight(1.0f),
        )
        // Page count can only change while no PDF has been generated
        val canDecrease = pdfBytes.value == null && labelCount.intValue > 1
        IconButton(
            onClick = remember { { labelCount.intValue -= 1 } },
            enabled = canDecrease,
        ) {
            Text(text = "−")
        }
        // Each A4 sheet holds 40 labels
        Text(
            text = "${labelCount.intValue} × 40 = ${labelCount.intValue * 40} etiket",
            fontWeight = FontWeight(weight = 500),
        )
        // The plus button stops at maxLabels. With maxLabels 5 and four pages, one more tap gives
        // 5 pages (200 labels), and then the button disables.
        val canIncrease = pdfBytes.value == null && labelCount.intValue < maxLabels
        IconButton(
            onClick = remember { { labelCount.intValue += 1 } },
            enabled = canIncrease,
        ) {
            Text(text = "+")
        }
    }
}
