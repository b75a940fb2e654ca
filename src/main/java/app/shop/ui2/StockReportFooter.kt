package app.shop.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
 * The stock summary's table as the first commit's callers draw it: ScreenContent's kind 2 (StockSummaryView.renderTable,
 * each line's title beside its count and value columns), faded while the owner's costs load (includeCost, costs not yet in).
 */
@Composable
fun StockValueTable(includeCost: Boolean, costsLoaded: MutableState<Boolean>, lines: List<StockLine>, columns: List<ReportColumn>) =
    app.ui.screens.ScreenContent(includeCost, costsLoaded, lines, columns, 2).invoke()
