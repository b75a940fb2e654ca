/*
 * Renders a Compose chart of a shop report's brands, one row per brand with a name, a gradient bar
 * and a count. Invoking an instance lays out these rows over a background drawn by
 * ChartLinesDrawer, then a strip of BarChartLabels below. totalAmount is the scale for both
 * helpers and for every bar's length.
 */
package pro.elde.app.features.reports

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.shop.FormatUtils
import app.reports.ui.BarChartLabels
import app.reports.ui.ChartLinesDrawer

/**
 * values and totalAmount feed the drawer and labels, chartWidth and endPadding are plain floats
 * turned into dp where used, and report supplies one row per byBrand entry.
 */
class ShopReportBrandChart(
    private val values: List<Double>,
    private val totalAmount: Double,
    private val timestamp: Long,

    private val chartWidth: Float,
    private val endPadding: Float,
    private val report: ShopReport
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).semantics { },
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // Only the brand rows sit in this inner column, so the drawBehind layer covers the bar
            // area and not the label strip.
            Column(
                modifier = Modifier.fillMaxWidth().drawBehind(
                    remember(values, totalAmount, timestamp) {
                        // The drawer is remembered on values, totalAmount and timestamp, so it is
                        // rebuilt only when one of these changes; timestamp is passed in as a
                        // packed Color value.
                        ChartLinesDrawer(chartWidth.dp, endPadding.dp, values, totalAmount, Color(timestamp.toULong()))
                    }
                ),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                report.byBrand.forEach { brand ->
                    val barFraction = (brand.revenue / totalAmount).toFloat().coerceIn(0.02f, 1f)
                    val accent = accentFor(brand.brand)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A fixed 76 dp, single-line, ellipsized name makes every bar start at the
                        // same x.
                        Text(
                            brand.brand,
                            Modifier.width(76.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // Fills the width left after the name; the bar and trailing spacer weights
                        // add up to 1, so the bar takes barFraction of the space that the count
                        // text leaves.
                        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                            // The gradient runs horizontally from 75% to full accent opacity, and
                            // the infinite end offset stretches it across the whole bar.
                            Box(
                                Modifier.weight(barFraction).height(22.dp)
                                    .clip(RoundedCornerShape(5.dp))
                                    .background(
                                        Brush.linearGradient(
                                            listOf(
                                                accent.copy(alpha = 0.75f),
                                                accent
                                            ), Offset.Zero, Offset(Float.POSITIVE_INFINITY, 0f)
                                        )
                                    )
                            )
                            Text(
                                brand.count.toString(),
                                Modifier.padding(start = 6.dp).widthIn(min = 24.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.labelMedium
                            )
                            // At full width the spacer is skipped because Compose rejects a weight
                            // of zero.
                            if (barFraction < 1f) Spacer(Modifier.weight(1f - barFraction))
                        }
                    }
                }
            }
            // This 16 dp strip under the bars gets the same width, padding, values and total as
            // the background drawer.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth().height(16.dp)) {
                BarChartLabels(chartWidth.dp, endPadding.dp, values, totalAmount)
            }
        }
    }

    /**
     * Brands are matched after lowercasing with FormatUtils.TURKISH_LOCALE. Apple takes onSurface
     * and unknown brands take primary, so both follow the theme, which is why this reads
     * MaterialTheme and is composable.
     */
    @Composable
    private fun accentFor(brand: String): Color = when (brand.lowercase(FormatUtils.TURKISH_LOCALE)) {
        "apple" -> MaterialTheme.colorScheme.onSurface
        "samsung" -> Color(0.20f, 0.36f, 0.95f)
        "xiaomi" -> Color(1.00f, 0.41f, 0.00f)
        "redmi" -> Color(0.90f, 0.15f, 0.17f)
        "poco" -> Color(0.85f, 0.65f, 0.00f)
        "oppo", "infinix" -> Color(0.00f, 0.62f, 0.38f)
        "realme" -> Color(0.93f, 0.71f, 0.00f)
        "honor" -> Color(0.00f, 0.62f, 0.82f)
        "oneplus", "huawei", "reeder", "general mobile" -> Color(0.86f, 0.12f, 0.16f)
        "google" -> Color(0.26f, 0.52f, 0.96f)
        "motorola", "tecno", "vivo", "nokia", "tcl" -> Color(0.16f, 0.36f, 0.92f)
        else -> MaterialTheme.colorScheme.primary
    }
}
