package pro.elde.app.features.reports

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import icons.SalesTimeIcon
import ui.formatDuration
import ui.showLabeledAmount

/**
 * Shows the sale duration tile; the summary is read once per composition, so a new summary needs a
 * new instance.
 */
class SalesPeriodItem(private val summary: ShopReport.Summary) {

    @Composable
    operator fun invoke(m: Modifier) {

        val days = summary.saleDuration
        // A dash stands in when there is no duration or it cannot be formatted
        val value = days?.let { formatDuration(it.toDouble()) } ?: "—"

        showLabeledAmount(
            label = "Satış süresi",
            value = value,
            caption = null,
            accent = SalesTimeIcon,
            modifier = m,
            valueColor = SecondaryStatColor
        )
    }
}
