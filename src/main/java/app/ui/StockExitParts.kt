/*
 * Builds the stock-exits report from three composables: the bar's export action, the period chips
 * with the exit list, and an exit's device detail. They share MutableState holders passed in by
 * the caller. rows is null while loading, empty when the period has no exits, and a list
 * otherwise. loadError holds a message shown above the list. selectedExitId holds the device id of
 * the tapped row, and the detail's back clears it. Picking a period only writes filter; nothing
 * here reloads rows.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reports.ui.ReportPeriod
import app.reports.ui.StockExportAction
import icons.ReturnIcon
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.reports.StockExitRow

/** The stock exits' bar action: "Excel" shares the listed exits as CSV (StockExportAction), the owner's with purchase prices. */
@Composable
fun StockExitActions(
    exporting: MutableState<Boolean>,
    rows: MutableState<List<StockExitRow>?>,
    loadError: MutableState<String?>,
    scope: CoroutineScope,
    context: Context,
    isOwner: Boolean,
) {
    // A spinner replaces the button while exporting is true. The button is enabled only for a
    // non-null, non-empty rows, so it stays disabled both while loading and for an empty period.
    if (exporting.value) CircularProgressIndicator(Modifier.padding(12.dp))
    else TextButton(onClick = StockExportAction(rows, exporting, loadError, scope, context, isOwner)::invoke,
        enabled = !rows.value.isNullOrEmpty()) { Text("Excel") }
}

/** The period chips over the exits of that period; a row opens its device (selectedExitId holds its device id). */
@Composable
fun StockExitsContent(
    filter: MutableState<ReportPeriod>,
    rows: MutableState<List<StockExitRow>?>,
    loadError: MutableState<String?>,
    selectedExitId: MutableState<String?>,
) {
    // The chip row scrolls sideways, so every ReportPeriod entry stays reachable on a narrow
    // screen.
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        ReportPeriod.entries.forEach { p ->
            FilterChip(selected = filter.value == p, onClick = { filter.value = p }, label = { Text(p.label) })
        }
    }
    // The error is drawn above the list without hiding it, so a spinner or an earlier list can
    // still show beneath it.
    loadError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    val list = rows.value
    when {
        // A null list means loading and shows a centred spinner; an empty one shows the empty
        // state explaining how devices get here.
        list == null -> Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        list.isEmpty() -> EmptyState(ReturnIcon(), "Bu dönemde stoktan çıkan yok",
            "Cihaz detayındaki \"İade / Stoktan çıkar\" ile çıkarılan cihazlar burada listelenir.")
        else -> ReportCard(title = "${list.size} cihaz") {
            // Dividers go only between rows, because i < lastIndex skips the last one: three rows
            // get two dividers.
            list.forEachIndexed { i, row ->
                StockExitRowItem(row) { selectedExitId.value = row.deviceId }
                if (i < list.lastIndex) HorizontalDivider(Modifier.padding(start = 18.dp), color = MaterialTheme.colorScheme.outlineVariant)
            }
        }
    }
}

/** An exited device's detail (DeviceDetailScreen, its history shows the exit); edit and sell leave the report for the stock routes. */
@Composable
fun StockExitDetail(
    deviceId: String,
    shopViewModel: ShopViewModel,
    stock: StockViewModel,
    onClose: () -> Unit,
    onNavigate: (String) -> Unit,
    selectedExitId: MutableState<String?>,
) {
    // Back clears selectedExitId, which returns to the list. Edit and sell call onClose first,
    // then navigate to "edit/<id>" or "sell/<id>" with the same device id.
    DeviceDetailScreen(deviceId, shopViewModel, stock, { selectedExitId.value = null },
        { onClose(); onNavigate("edit/$deviceId") }, { onClose(); onNavigate("sell/$deviceId") })
}
