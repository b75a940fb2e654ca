// Facade: U0.j_2 is Compose's Path in the compiled form's shape: a() makes a new path, f moveTo, c cubicTo
// (R8's letters); path is the real androidx.compose.ui.graphics.Path (drawn through W0.d_2).
package U0

import androidx.compose.ui.graphics.Path

class j_2 {
    @JvmField val path = Path()
    fun f(x: Float, y: Float) = path.moveTo(x, y)
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = path.cubicTo(x1, y1, x2, y2, x3, y3)

    companion object {
        @JvmStatic fun a() = j_2()
    }
}
