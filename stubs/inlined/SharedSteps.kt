// Facade: inlined.SharedSteps are merged steps: startPath = new PathBuilder M x,y L x2,y2; closePath =
// L x,y L x2,y2 z (checked against Outlined.Star); suffixCount(suffix, n) = "$n$suffix" (string template).
package inlined

import androidx.compose.ui.graphics.vector.PathBuilder

object SharedSteps {
    @JvmStatic fun startPath(x: Float, y: Float, x2: Float, y2: Float): PathBuilder = PathBuilder().moveTo(x, y).lineTo(x2, y2)
    @JvmStatic fun closePath(p: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) { p.lineTo(x, y).lineTo(x2, y2).close() }
    @JvmStatic fun suffixCount(suffix: String, count: Int): String = "$count$suffix"
}
