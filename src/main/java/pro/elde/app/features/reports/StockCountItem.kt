/*
 * Shows how many devices are in stock. The reserved count is added to the caption only when there
 * is at least one.
 */
package pro.elde.app.features.reports

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import icons.StockIcon
import ui.showLabeledAmount

class StockCountItem(private val summary: ShopReport.Summary) {

    @Composable
    operator fun invoke(m: Modifier) {
        val count = summary.stockCount
        val taken = summary.reservedCount
        val value = count.toString()
        // For example, a reservedCount of 2 appends "2 reserved" to the caption, while 0 leaves
        // only the unit.
        val sub = if (taken > 0) {
            "cihaz · $taken ayrılmış"
        } else "cihaz"

        showLabeledAmount(
            label = "Stokta",
            value = value,
            caption = sub,
            accent = StockIcon,
            modifier = m
        )
    }
}
