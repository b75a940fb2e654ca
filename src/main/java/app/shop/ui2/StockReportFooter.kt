package app.shop.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.renderTable
import app.reports.ui.ReportLine as StockLine
import app.shop.FormatUtils.formatMoney
import app.ui.ReportCard
import app.ui.screens.FormHint
import report.ReportColumn

// Moved from SaleScreenContent2.kt (an R8 merge of several screens' bodies): the stock summary's table and its note.
internal fun stockReportFooter(
    includeCost: Boolean,
    summary: StockLine?,
    items: List<StockLine>,
    costVisible: MutableState<Boolean>,
    extraLines: List<ReportColumn>,
): @Composable LazyItemScope.() -> Unit = {
    ReportCard {
        // The table receives costVisible itself, so toggling cost there also changes which note is
        // chosen below.
        StockValueTable(includeCost, costVisible, items, extraLines)
    }
    val note = if (includeCost && costVisible.value && summary != null) {
        // Only shown when cost is included, the cost columns are visible and a summary exists.
        // Excluded lines are left out of the total: values 100, 250 and an excluded 50 give 350.
        val totalValue = items.filter { !it.isTotal }.sumOf { it.revenue }
        "Alış fiyatı girilmemiş " + summary.count +
            " ürün alış ve kâra katılmadı. Tüm stok değeri: " + formatMoney(totalValue) + "."
    } else if (includeCost) {
        "Satış sütunu etiket fiyatları; kâr satılınca beklenen kârdır."
    } else {
        "Satış sütunu etiket fiyatlarıdır."
    }
    FormHint(note)
}

/**
 * The stock summary's table: each line's label beside app.ui.renderTable's count and value columns; while the owner's
 * costs load (includeCost, costs not yet in) a spinner.
 */
@Composable
fun StockValueTable(includeCost: Boolean, costsLoaded: MutableState<Boolean>, lines: List<StockLine>, columns: List<ReportColumn>) {
    if (includeCost && !costsLoaded.value) {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    val valueStyle = MaterialTheme.typography.bodySmall
    Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(vertical = 4.dp).width(88.dp)) {
            Text("", style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold))
            HorizontalDivider(color = MaterialTheme.colorScheme.outline)
            for (line in lines) {
                Text(line.label, style = if (line.isTotal) valueStyle.copy(fontWeight = FontWeight.Bold) else valueStyle, maxLines = 1)
            }
        }
        renderTable(lines, columns, Modifier.weight(1f))
    }
}
