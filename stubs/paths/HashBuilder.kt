// Facade: paths.HashBuilder are merged icon PathBuilder step runs on the real
// androidx.compose.ui.graphics.vector.PathBuilder (checked against Outlined.StarOutline's path data):
// startPath = new path M x,y l dx,dy; curveTo = l dx,dy L x,y z.
package paths

import androidx.compose.ui.graphics.vector.PathBuilder

object HashBuilder {
    @JvmStatic fun startPath(x: Float, y: Float, dx: Float, dy: Float): PathBuilder = PathBuilder().moveTo(x, y).lineToRelative(dx, dy)
    /** ReasonLabelsKt's path (paths.PathBuilder): a new path at M x,y. */
    @JvmStatic fun moveTo(x: Float, y: Float): paths.PathBuilder = paths.PathBuilder().apply { relativeMoveTo(x, y) }
    /** Its merged end of a ring: l dx1,dy1 l dx2,dy2 z. */
    @JvmStatic fun smoothCurveTo(p: paths.PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float) { p.lineTo(dx1, dy1); p.lineTo(dx2, dy2); p.closePath() }
    @JvmStatic fun curveTo(p: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) { p.lineToRelative(dx, dy).lineTo(x, y).close() }
}
