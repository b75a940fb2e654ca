// Facade: l.c1_2 holds the compiled icons' merged PathBuilder steps on the U7.c_2 path facade
// (androidx.compose.ui.graphics.vector.PathBuilder): e = new path + moveTo(x, y);
// f(x, y, dx, dy) = new path + M x,y l dx,dy; m(x, y, x2, y2) = L x,y z M x2,y2 (Outlined.Archive); r(a, b, x, y) = h a, V b, close, M x,y
// (checked against Outlined.DocumentScanner's path data); h(suffix, n) = "$n$suffix" (R8's outlined string template).
package l

import U7.c_2

object c1_2 {
    @JvmStatic fun e(x: Float, y: Float): c_2 = c_2().j(x, y)
    @JvmStatic fun f(x: Float, y: Float, dx: Float, dy: Float): c_2 = c_2().j(x, y).i(dx, dy)
    @JvmStatic fun m(p: c_2, x: Float, y: Float, x2: Float, y2: Float) { p.h(x, y).b().j(x2, y2) }
    @JvmStatic fun h(suffix: String, n: Int): String = "$n$suffix"
    @JvmStatic fun r(p: c_2, dx: Float, y: Float, x2: Float, y2: Float) { p.g(dx).n(y).b().j(x2, y2) }
}
