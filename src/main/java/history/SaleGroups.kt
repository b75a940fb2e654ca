package history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.sales.ui.SaleItem
import app.sales.ui.SalesListEntry
import components.formatDayHeader
import java.time.LocalDate

/** A day of the sales history (LazyItemContent's list 1): the day and its entries, a sale with its accessories or an accessory sale on its own. */
class SaleGroup(val date: LocalDate, val entries: List<SaleItem>)

/**
 * A day's card in the sales history: the day's header and its count of sales; a tap folds or opens its rows, the
 * list's first day open from the start. A sale's row goes to [onSaleClick], an accessory sale's to
 * [onProductSaleClick], a long press on a sale to [onSaleLongClick], each with the entry.
 */
@Composable
fun SaleGroupCard(
    group: SaleGroup,
    expandedAtFirst: Boolean,
    onSaleClick: (Any?) -> Unit,
    onProductSaleClick: (Any?) -> Unit,
    onSaleLongClick: (Any?) -> Unit,
) {
    val expanded = remember(group) { mutableStateOf(expandedAtFirst) }
    Column(
        Modifier.fillMaxWidth().padding(bottom = 8.dp).clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Row(
            Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(formatDayHeader(group.date), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.width(8.dp))
            Text(
                "${group.entries.size} satış",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(if (expanded.value) "▲" else "▼", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        if (expanded.value) {
            group.entries.forEach { entry ->
                SalesListEntry(entry, { _, _ -> onSaleClick(entry) }, { onProductSaleClick(entry) }, { onSaleLongClick(entry) })
            }
            Spacer(Modifier.height(4.dp))
        }
    }
}
