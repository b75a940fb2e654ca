/*
 * Shows a trade-in count with the summary's trade-in value as the caption. The count comes from
 * the constructor rather than from the summary.
 */
package pro.elde.app.features.reports

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.shop.FormatUtils.formatLira
import icons.TradeInIcon
import ui.showLabeledAmount

class TradeInItem(private val count: Int,private val summary: ShopReport.Summary) {

    @Composable
    operator fun invoke(m: Modifier) {
        val value = count.toString()
        val cash = summary.tradeInValue
        // A null tradeInValue is formatted as 0.0, so the caption still shows a formatted amount.
        val sub = "· ${formatLira(cash ?: 0.0)}"

        showLabeledAmount(
            label = "Takas",
            value = value,
            caption = sub,
            accent = TradeInIcon,
            modifier = m,
            valueColor = SecondaryStatColor
        )
    }
}
