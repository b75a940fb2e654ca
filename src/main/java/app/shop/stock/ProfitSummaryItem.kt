/*
 * Draws a rounded gradient card that summarises sales: a trend icon and heading, a large formatted
 * total, and a line of counts with revenue. isLoss chooses the gradient, the icon and the heading
 * suffix, while a null amount switches the card to showing revenue instead of a profit figure. The
 * heading label is read from summaryState, so replacing that state's value recomposes the card.
 */
package app.shop.stock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.TrendingDown
import androidx.compose.material.icons.automirrored.outlined.TrendingUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.FormatUtils
import app.ui.SalesLabelText
import app.ui.resources.PrimaryColor

class ProfitSummaryItem(
    private val isLoss: Boolean,
    private val amount: Double?,
    private val revenue: Double,
    private val salesCount: Int,
    private val accessoryCount: Int,
    private val summaryState: MutableState<SummaryInfo>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Loss and non-loss each use a fixed two-colour gradient, and the non-loss one starts from
        // PrimaryColor.
        val gradientColors = if (isLoss) {
            listOf(Color(0xFFD9383D), Color(0xFFED7333))
        } else {
            listOf(PrimaryColor, Color(0xFF9B5DE5))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(Brush.linearGradient(gradientColors))
                .padding(20.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = if (isLoss) Icons.AutoMirrored.Outlined.TrendingDown else Icons.AutoMirrored.Outlined.TrendingUp,
                    contentDescription = null,
                    tint = Color.White.copy(alpha = 0.85f)
                )
                Spacer(Modifier.width(6.dp))
                // A null amount picks the first suffix whatever isLoss says, matching the total
                // below, which then shows revenue.
                val suffix = if (amount == null) " cirosu" else if (isLoss) " zararı" else " kârı"
                Text(
                    text = summaryState.value.label + suffix,
                    color = Color.White.copy(alpha = 0.85f),
                    fontWeight = FontWeight.Medium
                )
            }
            // A negative amount is shown as its absolute value.
            val total = if (amount == null) FormatUtils.formatLira(revenue)
            else if (amount < 0.0) FormatUtils.formatLira(-amount)
            else (if (amount > 0.0) "+" else "") + FormatUtils.formatLira(amount)
            // For example, amount 150.0 gives a plus and formatLira(150.0), 0.0 gives
            // formatLira(0.0) with no sign, and -150.0 gives formatLira(150.0) with no sign,
            // leaving direction to the loss icon, colours and suffix.
            SalesLabelText(text = total, color = Color.White, fontSizeSp = 44.0f, fontWeight = FontWeight.Bold)
            // listOfNotNull drops the accessory part when the count is 0 or less, so 3 sales with
            // 0 accessories yield two parts joined by " · ".
            val secondaryLine = listOfNotNull(
                "$salesCount satış",
                if (accessoryCount > 0) "$accessoryCount aksesuar" else null,
                "Ciro ${FormatUtils.formatLira(revenue)}").joinToString(separator = " · ")
            Text(text = secondaryLine, color = Color.White.copy(alpha = 0.85f))
        }
    }
}
