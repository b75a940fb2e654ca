/*
 * Draws one full-height vertical 1-pixel line per value. Each line sits at value / maxValue of the
 * width left after both paddings, shifted right by the start padding.
 */
package app.reports.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ChartLinesDrawer(
    val startPadding: Dp,
    val endPadding: Dp,
    val values: List<Number>,
    val maxValue: Double,
    val color: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val startPad = drawScope.run { startPadding.toPx() }
        val endPad = drawScope.run { endPadding.toPx() }
        val width = drawScope.size.width
        val linesWidth = width - startPad - endPad
        for (row in values) {
            // Example: width 300px with pads 20 and 30 gives linesWidth 250; value 50 with
            // maxValue 100 lands at 0.5 * 250 + 20 = 145.
            val x = (row.toDouble() / maxValue).toFloat() * linesWidth + startPad
            drawScope.drawLine(
                color = color, 
                start = Offset(x, 0f), 
                end = Offset(x, drawScope.size.height), 
                strokeWidth = 1f
            )
        }
    }
}
