// Facade: paths.PathShortcuts are the compiled icons' merged PathBuilder steps; each hands on to
// the U7.c_2 path builder facade (androidx.compose.ui.graphics.vector.PathBuilder).
package paths

import U7.c_2

object PathShortcuts {
    /** New path starting with moveTo(x, y). */
    @JvmStatic fun beginAt(x: Float, y: Float): c_2 = c_2().j(x, y)
    /** A w-by-h box from (x, y): moveTo, v(h), h(w), v(-h); the caller closes it. */
    @JvmStatic fun addOffsets(p: c_2, x: Float, y: Float, w: Float, h: Float) { p.j(x, y).o(h).g(w).o(-h) }
    /** Closes the current subpath and starts a line from (x1, y1) to (x2, y2). */
    @JvmStatic fun addPoints(p: c_2, x1: Float, y1: Float, x2: Float, y2: Float) { p.b().j(x1, y1).h(x2, y2) }
}
