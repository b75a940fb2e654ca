/*
 * Draws a dashed outline of a rounded rectangle over the whole draw area, converting the dp corner
 * radius and the packed Long color on every draw call.
 */
package app.dratevo.ui

import androidx.compose.ui.graphics.PathEffect.Companion.dashPathEffect as DashPathEffect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class DashedStrokeDrawer(val cornerRadius: Float, val color: Long) : (DrawScope) -> Unit {
    override fun invoke(d: DrawScope) = with(d) {
        val strokePx = 1.5.dp.toPx()
        val radiusPx = cornerRadius.dp.toPx()
        val radius = CornerRadius(radiusPx, radiusPx)
        // Dash intervals alternate drawn and gap lengths, 6dp on and 5dp off, in pixels at the
        // current density; phase 0 starts on a dash.
        val floats = floatArrayOf(6.dp.toPx(), 5.dp.toPx())
        val dashPathEffect = DashPathEffect(floats, 0F)
        val pathEffect = dashPathEffect
        val stroke = Stroke(width = strokePx, pathEffect = pathEffect)
        drawRoundRect(color = Color(color.toULong()), cornerRadius = radius, style = stroke)
    }
}
