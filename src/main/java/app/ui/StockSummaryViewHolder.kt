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
