/*
 * Lays out a payment-method breakdown: a 150dp canvas on the left that PieChartDrawer paints from
 * total, report and the color map, and a legend on the right listing cash, card and transfer. The
 * totals map is shared: the drawer receives it whole, and the legend looks up each method's dot
 * color in it.
 */
package pro.elde.app.features.reports

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp

@Composable
internal fun PaymentMethodsContent(
    total: Double,
    report: ShopReport,
    totals: Map<String, Color>,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Read here, during composition, because the Canvas draw lambda is not composable and
        // cannot access MaterialTheme; the captured value is then passed into the drawer.
        val surfaceVariant = MaterialTheme.colorScheme.surfaceVariant
        Canvas(Modifier.size(150.dp)) {
            app.reports.ui.PieChartDrawer(total, surfaceVariant, report, totals)(this)
        }
        // Her yöntem için renk noktası ve etiket.
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Legend order and keys are fixed; totals must contain all three keys, since getValue
            // throws NoSuchElementException for a missing one.
            for (method in listOf("cash", "card", "transfer")) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.size(10.dp).clip(CircleShape).background(totals.getValue(method)))
                    Spacer(Modifier.width(6.dp))
                    Text(
                        paymentMethodLabel(method),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
