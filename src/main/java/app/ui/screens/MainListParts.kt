package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.material.icons.outlined.Wallet
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.FormatUtils
import app.shop.ShopState
import app.shop.ui4.StockItemSpacing
import app.shop.ui4.infoRow
import app.ui.PaddedText
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.features.belrotix.ShopLabel

/** A unit of the stock that a scanned code can be bound to (MainListContent's tags): its code and its name. */
data class UnitEntry(val code: String, val name: String)

/**
 * MainListContent's first row: the stock's figures as the stock list draws them ([infoRow]: "Stokta" with the reserved
 * note, "Değer"); while a scan has a position ([count]), it stands beside them.
 */
@Composable
fun RenderComposable(count: MutableState<Int?>, coIndex: MutableState<ShopState>) {
    val state = coIndex.value
    Row(Modifier.padding(horizontal = 16.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(StockItemSpacing)) {
        infoRow("Stokta", state.count.toString(), state.subtitle, Icons.Outlined.PhoneAndroid, Modifier.weight(1f))
        infoRow("Değer", FormatUtils.formatLira(state.totalValue), null, Icons.Outlined.Wallet, Modifier.weight(1f))
        count.value?.let { infoRow("Okutulan", (it + 1).toString(), null, Icons.Outlined.QrCode, Modifier.weight(1f)) }
    }
}

/** The list's "Temizle" (MainListContent, while the list is not empty): [onEdit] clears the choice; [sideSwap] puts it at the end. */
@Composable
fun DeleteButtonBodyClass(onEdit: () -> Unit, sideSwap: Boolean) {
    Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp), contentAlignment = if (sideSwap) Alignment.CenterEnd else Alignment.CenterStart) {
        TextButton(onClick = onEdit) { Text("Temizle") }
    }
}

/** The shop's labels as chips with their counts ([drafts], by label id); a tap hands the label's index to [onToggle]. */
@Composable
fun ControllerBodyContext(labels: List<ShopLabel>, onToggle: (Int) -> Unit, selected: Boolean, drafts: Map<String, Int>) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        itemsIndexed(labels, key = { _, label -> label.id }) { index, label ->
            FilterChip(
                selected = selected,
                onClick = { onToggle(index) },
                label = { Text("${label.name} ${drafts[label.id] ?: 0}", style = MaterialTheme.typography.labelSmall, maxLines = 1) },
            )
        }
    }
}

/** The header over the search's results (MainListContent, while a query is typed). */
@Composable
fun SaveInputButtonContext() = PaddedText("Arama sonuçları")

/**
 * The search's results (MainListContent, while [query] is typed): the [tags] whose name or code holds it. A row's box
 * marks it ([pending], [onToggle] with its index); a tap opens the unit ([coIndex], [scanIndex], [showDevice]); while a
 * code is scanned ([scanCode]), "Bağla" hands the unit, the code and the query to [onBind].
 */
@Composable
fun ConcurrencyToEditor(
    scope: CoroutineScope,
    onToggle: (Int) -> Unit,
    onBind: (Any?, Any?, Any?) -> Unit,
    query: String,
    pending: MutableState<Set<String>>,
    showDevice: MutableState<Boolean>,
    tags: List<UnitEntry>,
    coIndex: MutableState<String>,
    scanCode: MutableState<String?>,
    scanIndex: MutableState<Int?>,
) {
    val q = query.trim()
    val found = tags.withIndex().filter { (_, t) -> t.name.contains(q, ignoreCase = true) || t.code.contains(q, ignoreCase = true) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        if (found.isEmpty()) {
            Text("Sonuç yok", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(vertical = 12.dp))
        }
        found.forEach { (index, entry) ->
            Row(
                Modifier.fillMaxWidth().clickable {
                    coIndex.value = entry.code
                    scanIndex.value = index
                    showDevice.value = true
                }.padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = entry.code in pending.value,
                    onCheckedChange = { on ->
                        pending.value = if (on) pending.value + entry.code else pending.value - entry.code
                        onToggle(index)
                    },
                )
                Column(Modifier.weight(1f)) {
                    Text(entry.name, fontWeight = FontWeight.SemiBold, maxLines = 1)
                    Text(entry.code, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                scanCode.value?.let { code -> TextButton(onClick = { onBind(entry, code, query) }) { Text("Bağla") } }
            }
        }
    }
}

/** The scanned code, last in the list (MainListContent, while a code is present). */
@Composable
fun CardAnnotation(code: String) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text("Okutulan kod", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(code, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        }
    }
}
