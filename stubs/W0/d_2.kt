// Facade: W0.d_2 is Compose's DrawScope as a static holder of its draw calls in compiled form (defaults mask in the real
// parameter order; R8 dropped colorFilter/blendMode): y drawPath(path, color), N drawPath(path, brush), f drawCircle(brush,
// radius, center), n0 drawCircle(color, radius, center). Colours come packed or as Color, centres as packed Offsets.
package W0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object d_2 {
    internal fun color(c: Any?): Color = when (c) {
        is Color -> c
        is U0.r_2 -> Color(c.a.toULong())
        else -> Color((c as Number).toLong().toULong())
    }
    private fun offset(p: Long) = Offset(Float.fromBits((p shr 32).toInt()), Float.fromBits(p.toInt()))
    private fun alpha(a: Float, mask: Int, bit: Int) = if (mask and (1 shl bit) != 0) 1f else a

    @JvmStatic fun y(scope: DrawScope, path: U0.j_2, color: Any, alpha: Float, style: DrawStyle?, mask: Int) =
        scope.drawPath(path.path, color(color), alpha(alpha, mask, 2), if (mask and 8 != 0 || style == null) Fill else style)
    @JvmStatic fun N(scope: DrawScope, path: U0.j_2, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
        scope.drawPath(path.path, brush, alpha(alpha, mask, 2), if (mask and 8 != 0 || style == null) Fill else style)
    @JvmStatic fun f(scope: DrawScope, brush: Brush, radius: Float, center: Long, alpha: Float, mask: Int) =
        scope.drawCircle(brush, radius, offset(center), alpha(alpha, mask, 3))
    @JvmStatic fun n0(scope: DrawScope, color: Any, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
        scope.drawCircle(color(color), radius, offset(center), 1f, if (mask and 16 != 0 || style == null) Fill else style)
}
