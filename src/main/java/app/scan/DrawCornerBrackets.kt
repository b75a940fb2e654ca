/*
 * Draws a scan viewfinder onto a Compose canvas. It darkens the whole canvas except a rounded
 * rectangle, then strokes four corner brackets over that rectangle through
 * ScanFrameLayout.drawCorner. The rectangle spans width, centered horizontally, and is centered
 * vertically on height with a total height of inset.
 */
package app.scan

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DrawCornerBrackets(
    private val width: Float,
    private val height: Float,
    private val inset: Float,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Example: a 400 px wide canvas with width 300 gives left 50 and right 350; height 250 and
        // inset 120 give top 190 and bottom 310.
        val left = scope.size.width / 2f - width / 2f
        val top = height - inset / 2f
        val right = scope.size.width / 2f + width / 2f
        val bottom = height + inset / 2f
        val radius = with(scope) { 20.dp.toPx() }
        // Dim everything outside the rounded frame.
        val path = Path().apply {
            // EvenOdd turns the rounded rectangle inside the full-size rectangle into a hole, so
            // only the area outside the frame is filled.
            fillType = PathFillType.EvenOdd
            addRect(Rect(Offset.Zero, scope.size))
            addRoundRect(RoundRect(left, top, right, bottom, CornerRadius(radius)))
        }
        scope.drawPath(path, Color.Black.copy(alpha = 0.5f))
        // Arms are capped at a third of the shorter side; in the example above, min(100, 40)
        // limits the 34 dp arm to 40 px.
        val maxArm = ((right - left) / 3f).coerceAtMost((bottom - top) / 3f)
        val arm = with(scope) { 34.dp.toPx() }.coerceAtMost(maxArm)
        ScanFrameLayout.drawCorner(scope, color, arm, radius, left, top, 1f, 1f)
        ScanFrameLayout.drawCorner(scope, color, arm, radius, right, top, -1f, 1f)
        ScanFrameLayout.drawCorner(scope, color, arm, radius, left, bottom, 1f, -1f)
        ScanFrameLayout.drawCorner(scope, color, arm, radius, right, bottom, -1f, -1f)
    }
}
