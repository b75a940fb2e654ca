/*
 * Draws one small text label per value across the available width, each shifted right in
 * proportion to its share of maxValue, with large values written in short form.
 */
package app.reports.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import java.util.Locale

/** Value labels of the bar chart: each value is placed horizontally in
 *  proportion to maxValue, between startPadding and endPadding, and shown
 *  shortened ("1,5M", "12 bin") when large. */
@Composable
internal fun BarChartLabels(startPadding: Dp, endPadding: Dp, values: List<Double>, maxValue: Double) {
    BoxWithConstraints {
        // Labels may only use the width left after both paddings are removed from what the parent
        // box offers.
        val labelWidth = maxWidth - startPadding - endPadding
        for (value in values) {
            // For example, value 50 with maxValue 200, a 300dp label width and a 16dp startPadding
            // gives 0.25 × 300 + 16 = 91dp; maxValue must be nonzero.
            val xOffset = (value / maxValue).toFloat() * labelWidth + startPadding
            // For example, 2_500_000 becomes "2,5M", 12_345 is cut down to "12 bin", and 999.7 is
            // cut down to "999".
            val text = if (value >= 1_000_000) String.format(Locale.US, "%.1fM", value / 1_000_000).replace('.', ',') else if (value >= 1000) "${(value / 1_000).toInt()} bin" else value.toInt().toString()
            Text(
                text = text,
                modifier = Modifier.offset(x = xOffset - 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
