package app.ui

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import app.reports.ui.ReportLine
import androidx.compose.foundation.layout.fillMaxWidth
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

    /**
     * The summary table as ScreenContent (kind 2) calls it, its lines as rows and its columns as branches: the first
     * commit's table (WeightedTableContent) in the width it is given, with renderTable's styles and colours (values in
     * bodySmall, the total's in bold, headers in labelSmall bold, line titles at bodyMedium's size; headers and the
     * "Alışı yok" line in onSurfaceVariant, other lines in onSurface, its dashes in outline).
     */
    @androidx.compose.runtime.Composable
    fun renderTable(rows: List<BranchInfo>, branches: List<BranchStats>) {
        val typography = androidx.compose.material3.MaterialTheme.typography
        val colors = androidx.compose.material3.MaterialTheme.colorScheme
        val valueStyle = typography.bodySmall.copy(fontFeatureSettings = null)
        val bold = androidx.compose.ui.text.font.FontWeight.Bold
        val density = androidx.compose.ui.platform.LocalDensity.current
        val textMeasurer = androidx.compose.ui.text.rememberTextMeasurer()
        androidx.compose.foundation.layout.BoxWithConstraints(androidx.compose.ui.Modifier.fillMaxWidth()) {
            @Suppress("UNCHECKED_CAST")
            app.reports.ui.WeightedTableContent(
                density, rows as List<ReportLine>, valueStyle.copy(fontWeight = bold), valueStyle, typography.bodyMedium.fontSize,
                textMeasurer, typography.labelSmall.copy(fontWeight = bold), branches as List<ReportColumn>,
                colors.onSurfaceVariant, colors.onSurface, colors.outline,
            ).invoke(this)
        }
    }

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
