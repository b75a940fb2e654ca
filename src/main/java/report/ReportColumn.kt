package report

import androidx.compose.ui.graphics.Color
import app.reports.ui.ReportLine

/**
 * One value column of a summary table: its title, the text it shows for a line, the colour of that text
 * (null: the table's own) and whether it is a secondary column, drawn smaller.
 */
class ReportColumn(
    val title: String,
    val value: (ReportLine) -> String,
    val color: ((ReportLine) -> Color?)? = null,
    val secondary: Boolean = false,
) {
    // The first commit's table (WeightedTableContent) names them its label, whether it is selected, and its icon: the
    // colour of a line's cell (unspecified: the table's own).
    val label: String get() = title
    val selected: Boolean get() = secondary
    fun icon(line: ReportLine): Color = color?.invoke(line) ?: Color.Unspecified

    /** The revenue column, titled as the summary's money column. */
    constructor(value: (ReportLine) -> String) : this("Ciro", value)
}
