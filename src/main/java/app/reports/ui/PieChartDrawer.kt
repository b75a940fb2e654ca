/*
 * Draws each payment method's arc with a sweep equal to its share of the given total, coloured by
 * method name, starting at the top and going clockwise. The total is passed in rather than summed
 * here, so the arcs close the circle only when it equals the sum of the payments' revenue.
 */
package app.reports.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import pro.elde.app.features.reports.ShopReport

// Draws the payment breakdown as a ring of arcs, one per payment method with revenue.
// When the total is not positive, a full ring in the background colour is drawn instead.
class PieChartDrawer(
    private val total: Double,
    private val backgroundColor: Color,
    private val report: ShopReport,
    private val colorsByName: Map<String, Color>,
) : (DrawScope) -> Unit {
    override fun invoke(d: DrawScope) {
        val payments = report.payments
        val s = d.size.minDimension
        val th = s * 0.19f
        val stroke = Stroke(width = th)
        // Insetting by half the stroke and shrinking by a full stroke keeps the ring inside the
        // canvas: a 200×200 canvas gives a 38 px stroke and a 162×162 oval at (19, 19).
        val topLeft = Offset(th / 2f, th / 2f)
        val sz = Size(d.size.width - th, d.size.height - th)
        if (total <= 0.0) {
            d.drawArc(
                color = backgroundColor, startAngle = 0f, sweepAngle = 360f, useCenter = false,
                topLeft = topLeft, size = sz, style = stroke,
            )
            return
        }
        // Only payments with revenue above zero count, so a 2 degree gap, split across both ends
        // of each arc, appears only when two or more arcs are drawn.
        val n = payments.count { it.revenue > 0 }
        val gap = if (n > 1) 2.0f else 0.0f
        var a = -90f
        for (p in payments) {
            // For example, revenue 25 of a total of 100 gives 90 degrees, drawn from a+1 for 88
            // degrees; a still moves the full 90, so gaps never push later arcs round.
            val sweep = (360 * (p.revenue / total)).toFloat()
            if (sweep > 0f) {
                // Methods with no entry in the colour map are drawn gray.
                val c = colorsByName[p.method] ?: Color.Gray
                val start = a + gap / 2f
                // A floor of 0.5 degrees keeps very small shares visible after the gap is taken
                // off.
                val arcSweep = (sweep - gap).coerceAtLeast(0.5f)
                d.drawArc(
                    color = c, startAngle = start, sweepAngle = arcSweep, useCenter = false,
                    topLeft = topLeft, size = sz, style = stroke,
                )
            }
            a += sweep
        }
    }
}
