/*
 * Shows the summary's cash-in amount as a labeled figure, with the income colour and no caption.
 */
package pro.elde.app.features.reports

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.shop.FormatUtils.formatLira
import icons.CashInIcon
import theme.ShopColors
import ui.showLabeledAmount

class CashInItem(private val summary: ShopReport.Summary) {

    @Composable
    operator fun invoke(m: Modifier) {
        val cash = summary.cashIn
        // A missing cashIn is formatted as 0.0, so the tile shows a zero amount instead of leaving
        // the value empty.
        val value = formatLira(cash ?: 0.0)

        showLabeledAmount(
            label = "Kasaya giren",
            value = value,
            caption = null,
            accent = CashInIcon,
            modifier = m,
            valueColor = ShopColors.income
        )

    }
}
