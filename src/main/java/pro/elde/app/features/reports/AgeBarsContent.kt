/*
 * Draws a bottom-aligned row of equal-width columns, one for each entry in the report's stock-age
 * list, and scales each column's bar by its count over a shared total. The height comes from
 * Compose weights: in each column a spacer and the bar split the free height in the ratio (1 −
 * count/total) to count/total. The count sits above the bar and the label sits below it.
 */
package pro.elde.app.features.reports

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Implements the composable function type, so an instance can be called or passed wherever a
 * no-argument composable lambda is expected. The caller supplies total, which divides every bar;
 * it is not summed here.
 */
internal class AgeBarsContent(val report: ShopReport, private val total: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().height(170.dp).padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            report.stockAge.forEach { age ->
                Column(modifier = Modifier.weight(1f).fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
                    // This is the bucket's share of the column's free height. For example, count 3
                    // with total 12 gives 0.25, so the spacer gets weight 0.75 and the bar gets
                    // 0.25.
                    val frac = age.count.toFloat() / total
                    // the spacer takes the unused share so the bar's height follows count / total
                    if (frac < 1f) Spacer(Modifier.weight(1f - frac))
                    // Compose requires a weight greater than zero. A zero count therefore draws no
                    // bar and no count text, only the label. The same rule is why the spacer above
                    // is skipped once frac reaches 1.
                    if (age.count > 0) {
                        Text(
                            age.count.toString(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        // The gradient runs from top to bottom, from the label's color to the same
                        // color at 70% opacity.
                        val barBrush = Brush.verticalGradient(listOf(durationColor(age.label), durationColor(age.label).copy(alpha = 0.7f)))
                        // Unweighted children such as the count and the label are measured first,
                        // so this weight divides only the height left over after them.
                        Box(
                            modifier = Modifier.fillMaxWidth().weight(frac).clip(RoundedCornerShape(5.dp)).background(barBrush),
                        )
                    }
                    // The label is drawn for every bucket, including empty ones, and is limited to
                    // one line so a long label cannot wrap and push the bar area up.
                    Text(
                        age.label,
                        modifier = Modifier.padding(top = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}
