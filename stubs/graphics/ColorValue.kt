// Facade: graphics.ColorValue is Compose's Color: ColorValue(value) boxes a packed colour into a real
// androidx.compose.ui.graphics.Color; black is Color.Black packed.
package graphics

class ColorValue private constructor() {
    companion object {
        @JvmField val black = androidx.compose.ui.graphics.Color.Black.value.toLong()
    }
}

fun ColorValue(value: Long): Any = androidx.compose.ui.graphics.Color(value.toULong())
