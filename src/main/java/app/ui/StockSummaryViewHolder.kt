package app.ui

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import app.reports.ui.ReportLine
import report.ReportColumn

/**
 * The summary table's measures as the first commit's table (WeightedTableContent) calls them: its lines as
 * "columns", its value columns as "rows", the total's style as the selected one and the compact form as the header
 * carrying the currency sign. Each hands on to StockSummaryView.kt's function.
 */
object StockSummaryView {
    /** A line of the summary table ([ReportLine]) as ScreenContent names it; the list is handed on unchanged. */
    interface BranchInfo

    /** A column of the summary table ([ReportColumn]) as ScreenContent names it; handed on unchanged. */
    interface BranchStats

    /** The summary table ([app.ui.renderTable]) with its lines as rows and its columns as branches. */
    @androidx.compose.runtime.Composable
    fun renderTable(rows: List<BranchInfo>, branches: List<BranchStats>) =
        @Suppress("UNCHECKED_CAST") app.ui.renderTable(rows as List<ReportLine>, branches as List<ReportColumn>)

    fun measureTextWidth(textMeasurer: TextMeasurer, text: String, style: TextStyle): Int = app.ui.measureTextWidth(textMeasurer, text, style)

    fun computeColumnWidths(
        columns: List<ReportLine>, headerStyle: TextStyle, defaultStyle: TextStyle, selectedStyle: TextStyle,
        textMeasurer: TextMeasurer, rows: List<ReportColumn>, compact: Boolean,
    ): List<Int> = app.ui.computeColumnWidths(headerStyle, columns, rows, textMeasurer, selectedStyle, defaultStyle, compact)

    fun formatCell(row: ReportColumn, column: ReportLine, isCompact: Boolean): String = app.ui.formatCell(row, column, isCompact)

    /** The stock summary screen ([app.ui.renderStockSummary]) as ActionHandler, a compiled caller, calls it. */
    @JvmStatic @androidx.compose.runtime.Composable
    fun renderStockSummary(
        shopVm: pro.elde.app.core.ShopViewModel, stock: pro.elde.app.core.StockViewModel,
        productsVm: pro.elde.app.features.accessories.ProductsViewModel?, onClose: () -> Unit,
    ) = app.ui.renderStockSummary(shopVm, stock, productsVm, onClose)
}
