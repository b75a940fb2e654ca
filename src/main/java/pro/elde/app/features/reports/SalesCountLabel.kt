/*
 * Shows the summary's sold count as a stat card titled "Satış", with the suffix "telefon" and the
 * sales icon.
 */
package pro.elde.app.features.reports

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.StatCard
import icons.salesIcon

internal class SalesCountLabel(private val summary: ShopReport.Summary) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        StatCard(label = "Satış", value = summary.sold.toString(), suffix = "telefon", icon = salesIcon(), modifier = modifier)
    }
}
