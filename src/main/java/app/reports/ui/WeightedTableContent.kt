/*
 * Lays out a report as a Compose table: a title column, a count column, then one value column per
 * report entry. It measures widths before drawing. The title column takes the widest title, and
 * StockSummaryView sizes the data columns at natural size. If that total overruns the
 * BoxWithConstraints width, compact widths and labels are used. If it is still too wide, fonts and
 * widths shrink by one shared factor. The header and every body row then use the same widths, so
 * the columns line up.
 */
package app.reports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.ui.StockSummaryView
import report.ReportColumn as TabEntry

/**
 * Each entry of columns becomes a table row and each entry of rows a data column; headerColor is
 * applied as a font size.
 */
internal class WeightedTableContent(
    private val density: Density,
    private val columns: List<ReportLine>,
    private val selectedStyle: TextStyle,
    private val defaultStyle: TextStyle,
    private val headerColor: TextUnit,
    private val textMeasurer: TextMeasurer,
    private val headerStyle: TextStyle,
    private val rows: List<TabEntry>,
    private val cellColor: Color,
    private val dimmedColor: Color,
    private val highlightColor: Color,
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val cellSpacing = 10.dp
        // Spacing in pixels, counted once per data column when totals are compared with the
        // available width.
        val cellPadding = with(density) { cellSpacing.roundToPx() }

        val columns = columns
        // Widest line title, measured at the base font size
        val labelColumnWidthPx = columns.firstOrNull()?.let { first ->
            val style = if (first.isTotal) selectedStyle else defaultStyle
            StockSummaryView.measureTextWidth(
                textMeasurer,
                first.title,
                style.copy(fontSize = headerColor),
            )
        }?.let { widest ->
            columns.drop(1).fold(widest) { acc, column ->
                val style = if (column.isTotal) selectedStyle else defaultStyle
                // Keeps the widest title across the remaining lines; an empty columns list makes
                // the chain null, so the width falls back to 0.
                maxOf(
                    acc,
                    StockSummaryView.measureTextWidth(
                        textMeasurer,
                        column.title,
                        style.copy(fontSize = headerColor),
                    ),
                )
            }
        } ?: 0

        val headerStyle = headerStyle
        val rows = rows
        // The loops below index these widths at 0 for the count column and 1 through rows.size for
        // the data columns, so the list needs at least rows.size + 1 entries.
        val dataColumnWidths = StockSummaryView.computeColumnWidths(
            columns = columns,
            headerStyle = headerStyle,
            defaultStyle = defaultStyle,
            selectedStyle = selectedStyle,
            textMeasurer = textMeasurer,
            rows = rows,
            compact = false,
        )

        val availableDp = scope.maxWidth
        val availablePx = with(density) { availableDp.roundToPx() }

        // Example: a 120px title, widths 60, 80 and 80, and 26px padding give 120 + 220 + 78 =
        // 418px.
        val fullDataWidth = labelColumnWidthPx + dataColumnWidths.sum() + dataColumnWidths.size * cellPadding
        val isCompact = fullDataWidth > availablePx

        // Compact widths are measured only when the natural ones overrun; otherwise the natural
        // list is reused.
        val tightDataWidths = if (isCompact) {
            StockSummaryView.computeColumnWidths(
                columns = columns,
                headerStyle = headerStyle,
                defaultStyle = defaultStyle,
                selectedStyle = selectedStyle,
                textMeasurer = textMeasurer,
                rows = rows,
                compact = true,
            )
        } else dataColumnWidths

        val tightTotalWidth = labelColumnWidthPx + tightDataWidths.sum() + tightDataWidths.size * cellPadding
        // Shrink the fonts so the table fits the available width, but never below 60%
        val rawFontScale = if (tightTotalWidth > availablePx) {
            // Example: 360px available against 450px gives ratio 0.8 and scale 0.768; against
            // 900px the ratio 0.4 gives 0.384, raised to 0.6.
            val ratio = availablePx.toFloat() / tightTotalWidth
            (0.96f * ratio).coerceAtLeast(0.6f)
        } else 1f
        // Leaves a style untouched at full size and shrinks only its font size otherwise.
        fun TextStyle.scaled(): TextStyle = if (rawFontScale < 1f) {
            copy(fontSize = fontSize * rawFontScale)
        } else this

        // Pixel widths shrink by the same factor as the fonts, so text measured at full size still
        // fits; each width also gains 1.dp.
        val columnWidths = tightDataWidths.map { w ->
            with(density) { (w * rawFontScale).toDp() } + 1.dp
        }

        Column(verticalArrangement = Arrangement.spacedBy(cellSpacing)) {
            Row(horizontalArrangement = Arrangement.spacedBy(cellSpacing)) {
                // Stands in for the title column, so the header cells right-align over the data
                // cells, matching the weighted title in body rows.
                Spacer(modifier = Modifier.weight(1f))
                // Index 0 heads the count column; in compact mode each entry label gets a ₺
                // suffix.
                val tableCols = listOf("Adet").plus(rows.map { t -> if (isCompact) "${t.label} ₺" else t.label })
                tableCols.forEachIndexed { col, text ->
                    Text(
                        text = text,
                        modifier = Modifier.width(columnWidths[col]),
                        color = cellColor,
                        textAlign = TextAlign.End,
                        softWrap = false,
                        maxLines = 1,
                        style = headerStyle.scaled(),
                    )
                }
            }
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)

            columns.forEach { column ->
                if (column.isTotal) {
                    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                }
                val lineSelectedStyle = (if (column.isTotal) selectedStyle else defaultStyle).scaled()
                val lineHeaderColor = if (column.isMissing) cellColor else dimmedColor
                val rowQty = column.count
                // Lines with a zero count are faded to 45% opacity, except totals.
                val rowEmpty = rowQty == 0 && !column.isTotal
                Row(
                    modifier = Modifier.alpha(if (rowEmpty) 0.45f else 1f),
                    horizontalArrangement = Arrangement.spacedBy(cellSpacing),
                ) {
                    // Uses the same base font size as the title measurement, scaled like
                    // everything else, and ellipsizes when the weighted space runs short.
                    Text(
                        text = column.title,
                        modifier = Modifier.weight(1f),
                        color = lineHeaderColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = lineSelectedStyle.copy(fontSize = headerColor * rawFontScale),
                    )
                    Text(
                        text = rowQty.toString(),
                        modifier = Modifier.width(columnWidths[0]),
                        color = lineHeaderColor,
                        textAlign = TextAlign.End,
                        softWrap = false,
                        maxLines = 1,
                        style = lineSelectedStyle,
                    )

                    rows.forEachIndexed { cell, row ->
                        val isCellMissing = column.isMissing && row.selected
                        val cellColor = when {
                            isCellMissing -> highlightColor
                            column.isMissing -> this@WeightedTableContent.cellColor
                            else -> row.icon(column)
                        }
                        Text(
                            text = StockSummaryView.formatCell(row, column, isCompact),
                            modifier = Modifier.width(columnWidths[cell + 1]),
                            color = cellColor,
                            textAlign = TextAlign.End,
                            softWrap = false,
                            maxLines = 1,
                            style = lineSelectedStyle,
                        )
                    }
                }
            }
        }
    }
}
