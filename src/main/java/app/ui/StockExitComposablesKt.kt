/*
 * Builds the Compose UI that lists stock exits and shows the detail of one exit. StockExitsScreen
 * owns the screen state: the filter, the loaded rows, the load error, the export flag and the
 * selected exit id. It passes these state holders to StockExitActions and StockExitsContent inside
 * an AppDialog. A LaunchedEffect calls loadStockExits again whenever the filter, the shop id or
 * the shop refresh counter changes. Setting a selected id opens StockExitDetail in a second
 * dialog, and clearing the id closes it.
 */
@file:JvmName("StockExitComposablesKt")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.common.exitReasonLabel
import app.reports.ui.ReportPeriod as StockExitFilter
import app.shop.FormatUtils
import app.reports.ui.loadStockExits
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.reports.StockExitRow
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Renders one exit as a clickable column with up to four lines: the title and an optional restored
 * badge, the IMEI tail and reason, an optional note, and who made the exit and when.
 */
@Composable
fun StockExitRowItem(row: StockExitRow, onClick: () -> Unit) {
    // The formatter is created again on every recomposition and gives the hour and minute in
    // FormatUtils.locale.
    val fmt = DateTimeFormatter.ofPattern("HH:mm", FormatUtils.locale)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // listOfNotNull drops a missing storage value, so model "X" with a null storageGb
            // shows just "X" and has no trailing separator.
            Text(
                text = listOfNotNull(row.model, row.storageGb?.let { FormatUtils.formatStorage(it) }).joinToString(" · "),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The badge appears only for rows whose restored flag is true.
            if (row.restored) {
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = "Geri alındı",
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // takeLast(6) keeps only the last six characters, so a 15-digit IMEI shows as "IMEI ••"
        // plus its final six digits. A shorter IMEI is shown whole, and a null IMEI leaves this
        // part out.
        val imeiTail = row.imei?.let { "IMEI ••" + it.takeLast(6) }
        val reason = exitReasonLabel(row.reason)
        // An empty reason label is shown as "—", so the "Sebep:" part always has a value.
        Text(
            text = listOfNotNull(imeiTail, "Sebep: ${reason.ifEmpty { "—" }}").joinToString(" · "),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
        // A note that is null, empty or whitespace only adds no line at all.
        row.note?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = "Not: $it",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // A null or blank name is dropped, but the date-and-time part is always present. The time
        // is converted to the device's default zone before it is formatted.
        val whoWhen = listOfNotNull(
            row.exitedByName?.takeIf { it.isNotBlank() },
            FormatUtils.formatDayLabel(row.exitedAt) + " " +
                row.exitedAt.instant.atZone(ZoneId.systemDefault()).format(fmt)
        ).joinToString(" · ")
        Text(
            text = whoWhen,
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Wraps StockExitEntryRow in a ReportCard that has no title, and forwards the click handler to it.
 */
@Composable
fun StockExitActionBar(onClick: () -> Unit) {
    ReportCard(title = null) {
        StockExitEntryRow(onClick = onClick)
    }
}

@Composable
fun StockExitsScreen(
    shopViewModel: ShopViewModel,
    stock: StockViewModel,
    initial: StockExitFilter,
    onNavigate: (String) -> Unit,
    onClose: () -> Unit
) {
    val shop = shopViewModel.state.collectAsState().value.shop
    // With no shop loaded, isOwner is false, and that value goes to StockExitActions.
    val isOwner = shop != null && shop.isOwner
    // Only the filter uses rememberSaveable, so only the filter survives activity recreation. The
    // other states start again from their defaults: rows starts as null, the error as null,
    // exporting as false and no selection.
    val filter = rememberSaveable { mutableStateOf(initial) }
    val rows = remember { mutableStateOf<List<StockExitRow>?>(null) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val exporting = remember { mutableStateOf(false) }
    val selectedExitId = remember { mutableStateOf<String?>(null) }
    val refreshKey = shopViewModel.refreshCount.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Reload whenever the filter, the active shop or the refresh counter changes
    LaunchedEffect(filter.value, shop?.id, refreshKey.value) {
        loadStockExits(shop, filter, rows, loadError)
    }
    AppDialog(
        title = "Stoktan çıkanlar",
        onClose = onClose,
        actions = { StockExitActions(exporting, rows, loadError, scope, context, isOwner) },
        content = { StockExitsContent(filter, rows, loadError, selectedExitId) }
    )
    // The value is copied to a local so the null check can smart-cast it. The detail dialog stays
    // open while the id is non-null, and dismissing it resets the id to null.
    val selectedId = selectedExitId.value
    if (selectedId != null) {
        Dialog(
            onDismissRequest = { selectedExitId.value = null },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            StockExitDetail(selectedId, shopViewModel, stock, onClose, onNavigate, selectedExitId)
        }
    }
}
