/*
 * Draws a tappable row that leads to expense editing. The row holds an icon, a title that depends
 * on whether the report has any expenses yet, and a trailing arrow. Tapping anywhere on the row
 * runs the supplied clickAction.
 */
package pro.elde.app.features.reports

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import symbols.ExpenseIcon
import ui.TrailingArrowIcon

internal class ExpensesSection(
    private val clickAction: () -> Unit,
    private val report: MonthlyReport
) {

    @Composable
    operator fun invoke() {

        // With zero expenses the row invites the user to add them. Any count above zero, such as
        // 3, switches to the edit wording.
        val title = if (report.expenses.count == 0)
            "Gider ekle (kira, maaş, fatura…)"
        else "Giderleri düzenle"

        Row(
            Modifier.fillMaxWidth().clickable(onClick = clickAction).padding(horizontal = 18.dp, vertical = 13.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                ExpenseIcon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(10.dp))
            // The weighted title fills the middle of the row, which pushes the arrow to the far
            // end.
            Text(title, Modifier.weight(1f), color = MaterialTheme.colorScheme.primary)
            Icon(TrailingArrowIcon, contentDescription = null, tint = MaterialTheme.colorScheme.outline)
        }
    }
}
