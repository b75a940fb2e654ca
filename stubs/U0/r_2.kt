// Facade: U0.r_2 is Compose's Color in boxed form (packed value a) with its companion constants as
// packed values: b Black, c Gray, g Transparent, h Unspecified; d White as a Color (the files hand it to real
// Text(color = ...) as well as to the compiled-form facades, which take either); c(alpha, color) is copy(alpha);
// d(x, y) is equality of two packed colours.
package U0

import androidx.compose.ui.graphics.Color

class r_2(@JvmField val a: Long) {
    companion object {
        @JvmField val b = Color.Black.value.toLong()
        @JvmField val c = Color.Gray.value.toLong()
        val d: Color = Color.White
        @JvmField val g = Color.Transparent.value.toLong()
        @JvmField val h = Color.Unspecified.value.toLong()
        @JvmStatic fun d(x: Long, y: Long): Boolean = x == y
        fun c(alpha: Float, color: Color): Long = color.copy(alpha = alpha).value.toLong()
        @JvmStatic fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
