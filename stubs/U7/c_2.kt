// Facade: U7.c_2 is Compose's vector PathBuilder under a short name; each member hands on to
// androidx.compose.ui.graphics.vector.PathBuilder, and N is its node list.
package U7

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * The kind argument is ignored: every c_2 wraps a fresh PathBuilder() set up the same way,
 * whatever value is passed.
 */
class c_2(kind: Int = 0) {
    @JvmField val p = PathBuilder()
    @JvmField val N: List<PathNode> = p.nodes
    fun b(): c_2 { p.close(); return this }
    fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): c_2 { p.curveTo(x1, y1, x2, y2, x3, y3); return this }
    fun e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): c_2 { p.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3); return this }
    fun f(x: Float): c_2 { p.horizontalLineTo(x); return this }
    fun g(dx: Float): c_2 { p.horizontalLineToRelative(dx); return this }
    fun h(x: Float, y: Float): c_2 { p.lineTo(x, y); return this }
    fun i(dx: Float, dy: Float): c_2 { p.lineToRelative(dx, dy); return this }
    fun j(x: Float, y: Float): c_2 { p.moveTo(x, y); return this }
    fun k(dx: Float, dy: Float): c_2 { p.moveToRelative(dx, dy); return this }
    fun l(x1: Float, y1: Float, x2: Float, y2: Float): c_2 { p.reflectiveCurveTo(x1, y1, x2, y2); return this }
    fun m(dx1: Float, dy1: Float, dx2: Float, dy2: Float): c_2 { p.reflectiveCurveToRelative(dx1, dy1, dx2, dy2); return this }
    fun n(y: Float): c_2 { p.verticalLineTo(y); return this }
    fun o(dy: Float): c_2 { p.verticalLineToRelative(dy); return this }
}
