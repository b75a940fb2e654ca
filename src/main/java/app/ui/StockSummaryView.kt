package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import B1.k_2 as FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import pro.elde.app.core.Device
import app.shop.DeviceCondition
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import app.reports.ui.AccessoryItem
import app.reports.ui.FullScreenDialogContent2
import app.reports.ui.ReportLine
import app.sales.ui.costColumnStyle
import app.sales.ui.profitColumnStyle
import app.shop.FormatUtils
import report.ReportColumn as TabEntry
import reports.loadDeviceCosts
import shared.DeviceStatus

/**
 * Builds the stock summary dialog. It collects shop and stock state and keeps only available
 * devices. Each device goes into a new, used or missing-cost line. Accessory lines are then merged
 * in, totals are recomputed, and the lines and columns are handed to the dialog content.
 */
@Composable
fun renderStockSummary(
    shopVm: ShopViewModel,
    stock: StockViewModel,
    productsVm: ProductsViewModel?,
    onClose: () -> Unit
) {
    // collectAsState recomposes this function whenever either view model emits new state, so every
    // line below is recomputed from the latest snapshot.
    val shopState by shopVm.state.collectAsState()
    val stockState by stock.state.collectAsState()
    val shop = shopState.shop
    // False when the shop is null, so a missing shop is treated like a shop outside the network,
    // with no cost or profit columns.
    val hasNetworkShop = shop?.isNetworkMember() == true

    // Cost data for network shops, loaded again whenever the shop changes
    val syncedCosts = remember { mutableStateOf<Map<String, Double>>(emptyMap()) }
    // hasSynced is passed both to loadDeviceCosts and to the dialog content, so that content can
    // see whether the cost load has run.
    val hasSynced = remember { mutableStateOf(false) }
    // Keyed on shop?.shopId, so the effect is cancelled and restarted only when the shop identity
    // changes, not on every recomposition.
    LaunchedEffect(shop?.shopId) { loadDeviceCosts(shop, hasSynced) { syncedCosts.value = it } }

    // Compute phone summary lines
    val devices = stockState.devices.filter { app.shop.DeviceStatus.isAvailable(it) }
    // The lambdas are remembered, so the same instances survive recomposition. costFn reads
    // syncedCosts.value when it is called, so it always sees the latest loaded map.
    val pricer = remember { { d: Device -> d.listPrice ?: 0.0 } }
    val costFn = remember { { d: Device -> syncedCosts.value[d.id] } }
    val isNewFn = remember { { d: Device -> d.condition == DeviceCondition.NEW } }

    // Each line starts empty and is replaced by an updated copy for every device it absorbs.
    var newLine = ReportLine("new", "Sıfır"); var usedLine = ReportLine("used", "2. El"); var missingLine = ReportLine("missing", "Alışı yok")
    for (d in devices) {
        val revenue = pricer(d)
        // In network shops, a device with no loaded cost counts toward missingLine with its
        // quantity and revenue only. Outside the network, every device is added with cost 0.0, so
        // its whole price counts as profit.
        if (hasNetworkShop) {
            val cost = costFn(d)
            if (cost == null) { missingLine = missingLine.copy(qty = missingLine.count + 1, revenue = missingLine.revenue + revenue) }
            else if (isNewFn(d)) newLine = newLine.addSale(revenue, cost) else usedLine = usedLine.addSale(revenue, cost)
        } else { if (isNewFn(d)) newLine = newLine.addSale(revenue, 0.0) else usedLine = usedLine.addSale(revenue, 0.0) }
    }
    // Only the new and used lines are summed, so the missing line stays out of the total. For
    // example, new with 2 units and 100.0 revenue plus used with 1 unit and 50.0 revenue gives a
    // total of 3 units and 150.0.
    val phoneTotal = listOf(newLine, usedLine).let { var t = ReportLine("total", "Toplam"); for (l in it) t = t.copy(qty = t.count + l.count, cost = t.cost + l.cost, revenue = t.revenue + l.revenue, profit = t.profit + l.profit); t }
    val hasMissing = missingLine.count > 0
    // The missing line comes after the total, and only when at least one device lacks a cost.
    val phoneLines = if (hasMissing) listOf(newLine, usedLine, phoneTotal, missingLine) else listOf(newLine, usedLine, phoneTotal)

    // Compute accessory summary lines
    val accessoryState = productsVm?.state?.collectAsState()?.value
    val accessoryLines = if (shop?.hasAccessories == true && accessoryState != null) {
        // Products with zero or negative quantity are dropped. A missing price counts as 0.0. Cost
        // is the unit cost times quantity, so 3 units at 10.0 give 30.0; it stays null when no
        // unit cost is known.
        val items = accessoryState.availableProducts().filter { it.quantity > 0 }.map { p ->
            val totalPrice = (p.price ?: 0.0) * p.quantity
            val costPer = accessoryState.costs[p.id]
            AccessoryItem(p.quantity, totalPrice, if (costPer != null) costPer * p.quantity else null)
        }
        if (items.isNotEmpty()) {
            var accLine = ReportLine("accessory", "Aksesuar")
            // Starts from the phone missing line when one exists, so accessory units without a
            // cost are added to the same line rather than a second one.
            var accMissing = phoneLines.firstOrNull { it.isMissing }
             ?: ReportLine("missing", "Alışı yok")
            for (item in items) {
                // Outside the network a null cost falls through to the else branch as 0.0, so the
                // full revenue becomes profit.
                if (hasNetworkShop && item.cost == null) {
                    accMissing = accMissing.copy(qty = accMissing.count + item.qty, revenue = accMissing.revenue + item.revenue)
                } else {
                    val cost = item.cost ?: 0.0
                    accLine = accLine.copy(qty = accLine.count + item.qty, cost = accLine.cost + cost,
                        revenue = accLine.revenue + item.revenue, profit = accLine.profit + item.revenue - cost)
                }
            }
             // The phone total and missing lines are dropped here because the total is rebuilt
             // below with accessories included.
             val allLines = phoneLines.filter { !it.isTotal && !it.isMissing } + accLine
            var finalTotal = ReportLine("total", "Toplam")
            for (l in allLines) finalTotal = finalTotal.copy(qty = finalTotal.count + l.count, cost = finalTotal.cost + l.cost,
                revenue = finalTotal.revenue + l.revenue, profit = finalTotal.profit + l.profit)
             // As with phones, the merged missing line follows the total and is appended only when
             // its count is above zero.
             allLines + finalTotal + (if (accMissing.count > 0) listOf(accMissing) else emptyList())
        } else phoneLines
    } else phoneLines

    // Table columns
    val entries = buildList<TabEntry> {
        // Cost and profit columns exist only for network shops; the revenue column is always
        // present.
        if (hasNetworkShop) {
            val costText = remember { { line: ReportLine -> FormatUtils.formatLira(line.cost) } }
            add(TabEntry("Alış", costText, costColumnStyle, true))
        }
        val revenueText = remember { { line: ReportLine -> FormatUtils.formatLira(line.revenue) } }
        add(TabEntry("Satış", revenueText))
        if (hasNetworkShop) {
            // A negative profit is formatted from its absolute value with a leading minus, so
            // -25.0 is shown as "-" followed by the formatted 25.0.
            val profitText = remember { { line: ReportLine -> val p = line.profit; if (p < 0) "-${FormatUtils.formatLira(-p)}" else FormatUtils.formatLira(p) } }
            add(TabEntry("Kâr", profitText, profitColumnStyle, true))
        }
    }

    // Reserved and in-service counts run over all devices, not just the available ones used for
    // the lines above.
    val reserved = if (stockState.devices.isNotEmpty()) stockState.devices.count { it.status == DeviceStatus.RESERVED } else 0
    val repair = stockState.devices.count { it.status == DeviceStatus.IN_SERVICE }
    // The missing line is looked up in the final list, so it covers accessories as well as phones.
    val missing = accessoryLines.firstOrNull { it.isMissing }

    AppDialog("Stok Özeti", onClose, scroll = false) { FullScreenDialogContent2(hasNetworkShop, accessoryLines, entries, missing, reserved, repair, hasSynced).invoke(this) }
}

/**
 * Draws a count column followed by one column per entry, with widths measured in pixels. When the
 * measured widths do not fit, the currency sign is moved from the cells into the headers and the
 * widths are measured again.
 */
@Composable
fun renderTable(lines: List<ReportLine>, columns: List<TabEntry>, modifier: Modifier = Modifier) {
    val textMeasurer = rememberTextMeasurer()
    val valueStyle = MaterialTheme.typography.bodySmall.copy(fontFeatureSettings = null)
    val boldWeight = FontWeight.R
    val totalStyle = valueStyle.copy(fontWeight = boldWeight)
    val headerStyle = MaterialTheme.typography.labelSmall.copy(fontWeight = boldWeight)
    val density = LocalDensity.current
    val bodyFontSize = MaterialTheme.typography.bodyMedium.fontSize
    val headerColor = MaterialTheme.colorScheme.onSurfaceVariant
    val dividerColor = MaterialTheme.colorScheme.outline
    val textColor = MaterialTheme.colorScheme.onSurface

    BoxWithConstraints(modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The currency sign stays in each cell unless the columns no longer fit; then it moves to the header
        val gapPx = with(density) { bodyFontSize.roundToPx() }
        var currencyInHeader = false
        var widths = computeColumnWidths(headerStyle, lines, columns, textMeasurer, totalStyle, valueStyle, false)
        // Needed width is the column widths plus one gap between each pair. Widths 40, 80, 80 with
        // a 14 px gap need 228 px; with a maxWidth of 220 the second measurement without currency
        // signs is used.
        if (widths.sum() + gapPx * (widths.size - 1) > constraints.maxWidth) {
            currencyInHeader = true
            widths = computeColumnWidths(headerStyle, lines, columns, textMeasurer, totalStyle, valueStyle, true)
        }
        val gap = with(density) { gapPx.toDp() }
        Column {
            Row(horizontalArrangement = Arrangement.spacedBy(gap)) {
                // widths[0] belongs to the count column, which is why value columns read
                // widths[index + 1].
                Text("Adet", Modifier.width(with(density) { widths[0].toDp() }), color = headerColor, style = headerStyle)
                columns.forEachIndexed { index, column ->
                    Text(
                        if (currencyInHeader) column.title + " ₺" else column.title,
                        Modifier.width(with(density) { widths[index + 1].toDp() }),
                        color = headerColor,
                        style = headerStyle
                    )
                }
            }
            HorizontalDivider(color = dividerColor)
            for (line in lines) {
                // Total rows use the bold style, the same style computeColumnWidths measured them
                // with, so the text fits its width.
                val style = if (line.isTotal) totalStyle else valueStyle
                Row(horizontalArrangement = Arrangement.spacedBy(gap)) {
                    Text(line.count.toString(), Modifier.width(with(density) { widths[0].toDp() }), color = textColor, style = style)
                    columns.forEachIndexed { index, column ->
                        Text(
                            formatCell(column, line, currencyInHeader),
                            Modifier.width(with(density) { widths[index + 1].toDp() }),
                            color = textColor,
                            style = style
                        )
                    }
                }
            }
        }
    }
}

/**
 * For a missing-cost line, columns flagged secondary show a dash instead of a value. When the sign
 * has moved to the header, every "₺" is stripped from the cell text.
 */
fun formatCell(column: TabEntry, line: ReportLine, currencyInHeader: Boolean): String {
    if (line.isMissing && column.secondary) return "—"
    val text = column.value(line)
    return if (currencyInHeader) text.replace("₺", "") else text
}

/**
 * Measures the text on one line without wrapping and returns its width in pixels.
 */
fun measureTextWidth(textMeasurer: TextMeasurer, text: String, style: TextStyle): Int {
    return textMeasurer.measure(text, style, softWrap = false, maxLines = 1).size.width
}

/**
 * Each column width is the larger of its header and its widest cell, measured with the same styles
 * and cell text that renderTable draws, so the computed widths match the rendered ones. The count
 * column comes first in the returned list.
 */
fun computeColumnWidths(
    headerStyle: TextStyle,
    lines: List<ReportLine>,
    columns: List<TabEntry>,
    textMeasurer: TextMeasurer,
    totalStyle: TextStyle,
    valueStyle: TextStyle,
    currencyInHeader: Boolean
): List<Int> {
    val countHeaderWidth = measureTextWidth(textMeasurer, "Adet", headerStyle)
    // maxOfOrNull gives null for an empty line list, so the header width alone decides the column
    // width.
    val countWidth = lines.maxOfOrNull { line ->
        measureTextWidth(textMeasurer, line.count.toString(), if (line.isTotal) totalStyle else valueStyle)
    }
    val countColumn = listOf(maxOf(countHeaderWidth, countWidth ?: 0))
    val valueColumns = columns.map { column ->
        val headerWidth = measureTextWidth(textMeasurer, if (currencyInHeader) column.title + " ₺" else column.title, headerStyle)
        val cellWidth = lines.maxOfOrNull { line ->
            measureTextWidth(textMeasurer, formatCell(column, line, currencyInHeader), if (line.isTotal) totalStyle else valueStyle)
        }
        maxOf(headerWidth, cellWidth ?: 0)
    }
    return countColumn + valueColumns
}
