/*
 * Shows the summary's return count as a plain number with a unit caption, tinted with the refund
 * colour.
 */
package pro.elde.app.features.reports

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ShopColors
import ui.ReturnIcon
import ui.showLabeledAmount

class ReturnCountItem(private val summary: ShopReport.Summary) {

    @Composable
    operator fun invoke(m: Modifier) {

        // The count is printed as it is, with no formatting or grouping.
        val value = summary.returnCount.toString()

        showLabeledAmount(
            label = "İade",
            value = value,
            caption = "adet",
            accent = ReturnIcon,
            modifier = m,
            valueColor = ShopColors.refund
        )
    }
}
