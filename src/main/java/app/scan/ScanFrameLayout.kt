/*
 * Lays out the scanner overlay inside a BoxWithConstraints. It sizes a frame from the available
 * space, draws the dimmed background and brackets through a DrawCornerBrackets canvas, and places
 * an optional label under the frame. drawCorner is the shared routine that strokes one bracket.
 */
package app.scan

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text

class ScanFrameLayout(
    private val type: ScanMode,
    private val color: Color,
    private val label: String?,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val density = LocalDensity.current
        val boxWidth = with(density) { scope.maxWidth.toPx() }
        val boxHeight = with(density) { scope.maxHeight.toPx() }
        // IMEI frames are wide and 128 dp tall; other modes get a square. Example at density 1
        // with a 400×600 box: 0.68×400 = 272 and min(280, max(120, 480)) = 280, so the side is 272
        // px.
        val frameWidth = if (type == ScanMode.IMEI) {
            minOf(boxWidth - with(density) { 48.dp.toPx() }, with(density) { 360.dp.toPx() })
        } else {
            minOf(
                boxWidth * 0.68f,
                minOf(
                    with(density) { 280.dp.toPx() },
                    maxOf(with(density) { 120.dp.toPx() }, boxHeight - with(density) { 120.dp.toPx() }),
                ),
            )
        }
        val frameHeight = if (type == ScanMode.IMEI) with(density) { 128.dp.toPx() } else frameWidth
        // The frame is centered 42% of the way down. This value is passed as DrawCornerBrackets'
        // height and frameHeight as its inset, which that class uses as center and full height.
        val top = boxHeight * 0.42f
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = DrawCornerBrackets(frameWidth, top, frameHeight, color),
        )
        label?.let {
            Text(
                text = it,
                modifier = with(scope) { Modifier.align(Alignment.TopCenter) }
                    .offset(y = with(density) { (top + frameHeight / 2f).toDp() } + 18.dp)
                    .width(minOf(scope.maxWidth - 48.dp, 340.dp)),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        }
    }

    companion object {
        @JvmStatic
        fun drawCorner(
            scope: DrawScope,
            color: Color,
            arm: Float,
            radius: Float,
            x: Float,
            y: Float,
            dx: Float,
            dy: Float,
        ) {
            val path = Path().apply {
                // dx and dy are ±1 signs pointing from the corner into the frame. The stroke runs
                // along the vertical edge, curves with the corner point as control, then runs
                // along the horizontal edge.
                moveTo(x, y + arm * dy)
                lineTo(x, y + radius * dy)
                quadraticBezierTo(x, y, x + radius * dx, y)
                lineTo(x + arm * dx, y)
            }
            scope.drawPath(
                path,
                color,
                style = Stroke(width = with(scope) { 4.dp.toPx() }, cap = StrokeCap.Round),
            )
        }
    }
}
