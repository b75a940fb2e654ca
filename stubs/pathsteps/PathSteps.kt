// Facade: pathsteps.PathSteps are the compiled icons' merged PathBuilder step runs, handed on to the real
// androidx.compose.ui.graphics.vector.PathBuilder (each checked against the material-icons builder code:
// Outlined.WbSunny, PendingActions, LocationOff).
package pathsteps

import androidx.compose.ui.graphics.vector.PathBuilder

object PathSteps {
    /** New path: M x,y. */
    @JvmStatic fun startAt(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
    /** New path: M x,y l dx,dy. */
    @JvmStatic fun startWithLine(x: Float, y: Float, dx: Float, dy: Float): PathBuilder = PathBuilder().moveTo(x, y).lineToRelative(dx, dy)
    /** l a,b l c,d z. */
    @JvmStatic fun twoLines(p: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float) { p.lineToRelative(dx1, dy1).lineToRelative(dx2, dy2).close() }
    /** M x,y h w v h. */
    @JvmStatic fun moveBar(p: PathBuilder, x: Float, y: Float, w: Float, h: Float) { p.moveTo(x, y).horizontalLineToRelative(w).verticalLineToRelative(h) }
    /** L x,y z M x2,y2. */
    @JvmStatic fun moveStep(p: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) { p.lineTo(x, y).close().moveTo(x2, y2) }
    /** l dx,dy L x,y z. */
    @JvmStatic fun lineThenTo(p: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) { p.lineToRelative(dx, dy).lineTo(x, y).close() }
    /** z M x,y L x2,y2. */
    @JvmStatic fun moveAndLine(p: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) { p.close().moveTo(x, y).lineTo(x2, y2) }
}
