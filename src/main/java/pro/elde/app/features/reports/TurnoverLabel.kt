/*
 * Shows the summary's revenue as a stat card titled "Ciro" with a lira icon.
 */
package pro.elde.app.features.reports

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CurrencyLira
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.StatCard
import theme.ShopColors.positive as PositiveColor
import app.shop.FormatUtils.formatLira

internal class TurnoverLabel(private val summary: ShopReport.Summary) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        // The accent is always the positive color, whatever the revenue value, unlike the profit
        // card, which checks the sign.
        StatCard(label = "Ciro", value = formatLira(summary.revenue), suffix = null, icon = Icons.Outlined.CurrencyLira, modifier = modifier, accent = PositiveColor)
    }
}
