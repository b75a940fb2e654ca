// Facade: graphics.Color is Compose's Color: Color(value) boxes a packed colour into a real
// androidx.compose.ui.graphics.Color; the companion holds packed constants and copy(alpha).
package graphics

class Color private constructor() {
    companion object {
        @JvmField val BLACK = androidx.compose.ui.graphics.Color.Black.value.toLong()
        @JvmField val UNSPECIFIED = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = U0.r_2.c(alpha, color)
    }
}

fun Color(value: Long): Any = androidx.compose.ui.graphics.Color(value.toULong())
