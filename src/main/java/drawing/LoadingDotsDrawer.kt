package drawing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.loading.dotColorFifth
import app.loading.dotColorFourth
import app.loading.dotColorThird
import app.loading.pack

/**
 * The splash's dots on its canvas (LoadingDots; kind 7 the one it builds), on a grid of tenths of the canvas: the
 * first three side by side in the middle, the fourth, white, under the middle one; each drawn at its alpha.
 */
class LoadingDotsDrawer(
    private val dot4Alpha: Animatable<Float, AnimationVector1D>,
    private val dot1Alpha: Animatable<Float, AnimationVector1D>,
    private val dot2Alpha: Animatable<Float, AnimationVector1D>,
    private val dot3Alpha: Animatable<Float, AnimationVector1D>,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val unit = size.minDimension / 10f
        fun dot(color: Color, alpha: Float, x: Float, y: Float) =
            pack(unit, x, y).let { drawCircle(color, radius = unit, center = Offset(Float.fromBits((it ushr 32).toInt()), Float.fromBits(it.toInt())), alpha = alpha) }
        dot(dotColorThird, dot1Alpha.value, 2.5f, 4.5f)
        dot(dotColorFourth, dot2Alpha.value, 5f, 4.5f)
        dot(dotColorFifth, dot3Alpha.value, 7.5f, 4.5f)
        dot(Color.White, dot4Alpha.value, 5f, 7f)
    }
}
