/*
 * Shows the summary's profit as a stat card titled "Kâr", with the accent color chosen by the
 * profit's sign.
 */
package pro.elde.app.features.reports

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ShowChart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.StatCard
import theme.ShopColors.negative as NegativeColor
import theme.ShopColors.positive as PositiveColor
import app.shop.FormatUtils.formatAmount

internal class ProfitLabel(private val summary: ShopReport.Summary) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        val p = summary.profit
        // A null profit shows a dash and counts as 0.0 for the accent, so both null and zero get
        // the positive color. Only a value below zero, such as -150.0, gets the negative color.
        StatCard(label = "Kâr", value = p?.let { formatAmount(it) } ?: "—", suffix = null, icon = Icons.AutoMirrored.Outlined.ShowChart, modifier = modifier, accent = if ((p ?: 0.0) < 0.0) NegativeColor else PositiveColor)
    }
}
