/*
 * Renders one ranked line of a model list: a numbered circle badge, the model name over a summary
 * of count, revenue and optional average days, and, for owners, a signed profit at the right edge.
 * The middle column takes all remaining width, so the badge and profit keep their natural size and
 * long text is ellipsized.
 */
package pro.elde.app.features.reports

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.ReportComponents.formatDays
import app.shop.FormatUtils.formatLira
import app.shop.FormatUtils.formatSignedLira
import theme.ShopColors.negative as NegativeColor
import theme.ShopColors.positive as PositiveColor

@Composable
internal fun ReportRowContent(
    rowIndex: Int,
    report: ShopReport,
    model: ShopReport.Model,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // rowIndex is zero-based: indices 0 to 2 (shown as 1 to 3) get the primary badge color
        // with white text, and every later row gets the surface variant with its matching text
        // color.
        val numberColor = if (rowIndex < 3) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
        // Siralama numarasi (1.-3. ozellikle vurgulu).
        Box(
            modifier = Modifier.size(26.dp).clip(CircleShape).background(numberColor),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                "${rowIndex + 1}",
                color = if (rowIndex < 3) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(model.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // listOfNotNull drops the days entry when avgDays is null, so a model with count 4 and
            // no avgDays shows "4 adet" and the formatted revenue joined by " · ".
            val parts = listOfNotNull(
                "${model.count} adet",
                formatLira(model.revenue),
                model.avgDays?.let { "⏱ ${formatDays(it.toDouble())}" },
            )
            Text(
                parts.joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Shown only for owners with a non-null profit, including the 8dp gap; a negative profit
        // uses the negative color, while zero and above use the positive one.
        if (report.isOwner && model.profit != null) {
            Spacer(Modifier.width(8.dp))
            Text(
                formatSignedLira(model.profit),
                color = if (model.profit < 0) NegativeColor else PositiveColor,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
