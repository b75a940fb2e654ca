/*
 * Renders one branch of a monthly report as a single row. The branch name sits on the left, and a
 * right-aligned column shows the gross profit above a smaller revenue line. The class is built
 * with its branch and drawn by invoking it inside a composable.
 */
package pro.elde.app.features.reports

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.FormatUtils.formatLira
import app.shop.FormatUtils.formatSignedLira as formatProfit
import app.ui.ReportComponents.amountColorOf as profitColor

class BranchItem(private val branch: MonthlyReport.Branch) {

    @Composable
    operator fun invoke() {
        val name = branch.name
        val t = branch.totals
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the name take all leftover width, so the figures column stays pinned
            // to the end of the row.
            Text(name, Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.End) {
                val profit = t.grossProfit
                // The text and its colour both come from the same grossProfit value.
                Text(formatProfit(profit), color = profitColor(profit), fontWeight = FontWeight.SemiBold)
                Text(
                    "Gelir ${formatLira(t.revenue)}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
