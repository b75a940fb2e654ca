// Facade: icons.PathSteps is Compose's vector PathBuilder under R8's merged step names, as the sales receipt icon
// (app/sales/ui/SalesContentLambda.java, Outlined.ReceiptLong) calls them; checked against that icon's path data:
// moveTo = L, lineTo = l, horizontalTo = H, verticalTo = h, relativeHorizontalTo = V, relativeVerticalTo = v,
// relativeMoveTo = M, relativeLineTo = m (the admin dialog's Outlined.Videocam), quadTo = c, relativeQuadTo = s, closePath = z;
// segments are the path's nodes. PathSteps(n) is a new path (n, the list's first size, changes nothing).
package icons

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class PathSteps(@JvmField val path: PathBuilder) {
    constructor(@Suppress("UNUSED_PARAMETER") capacity: Int) : this(PathBuilder())
    fun moveTo(x: Float, y: Float) { path.lineTo(x, y) }
    fun lineTo(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun horizontalTo(x: Float) { path.horizontalLineTo(x) }
    fun verticalTo(dx: Float) { path.horizontalLineToRelative(dx) }
    fun relativeHorizontalTo(y: Float) { path.verticalLineTo(y) }
    fun relativeVerticalTo(dy: Float) { path.verticalLineToRelative(dy) }
    fun relativeMoveTo(x: Float, y: Float) { path.moveTo(x, y) }
    fun relativeLineTo(dx: Float, dy: Float) { path.moveToRelative(dx, dy) }
    fun quadTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun relativeQuadTo(dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.reflectiveCurveToRelative(dx2, dy2, dx3, dy3) }
    fun closePath() { path.close() }
    @JvmField val segments: List<PathNode> = path.nodes // the builder's own list: later steps show in it
}

/** Facade: icons.HashBuilder: startPath = a new path M x,y L x2,y2; fillPath adds the path with [fill] and hands on a new fill of [color]. */
object HashBuilder {
    @JvmStatic fun startPath(x: Float, y: Float, x2: Float, y2: Float) = PathSteps(PathBuilder().moveTo(x, y).lineTo(x2, y2))
    @JvmStatic fun fillPath(builder: a1.ImageVectorBuilder, nodes: List<*>, fill: U0.N_2, color: Long): graphics.SolidColor {
        a1.ImageVectorBuilder.addPath(builder, nodes, fill)
        return graphics.SolidColor(color)
    }
}
