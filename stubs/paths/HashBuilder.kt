// Facade: paths.HashBuilder are merged icon PathBuilder step runs on the real
// androidx.compose.ui.graphics.vector.PathBuilder (checked against Outlined.StarOutline's path data):
// startPath = new path M x,y l dx,dy; curveTo = l dx,dy L x,y z.
package paths

import androidx.compose.ui.graphics.vector.PathBuilder

object HashBuilder {
    @JvmStatic fun startPath(x: Float, y: Float, dx: Float, dy: Float): PathBuilder = PathBuilder().moveTo(x, y).lineToRelative(dx, dy)
    @JvmStatic fun curveTo(p: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) { p.lineToRelative(dx, dy).lineTo(x, y).close() }
}
