// Facade: graphics.Color2 is Compose's Color: Color2(value) boxes a packed colour into a real
// androidx.compose.ui.graphics.Color; the companion holds packed constants (Black, Gray, and the icon fills
// black/defaultColor/fillColor = Black, tintColor = Unspecified: the default icon tint).
package graphics

import androidx.compose.ui.graphics.Color

class Color2 private constructor() {
    companion object {
        @JvmField val Black = Color.Black.value.toLong()
        @JvmField val Gray = Color.Gray.value.toLong()
        @JvmField val black = Color.Black.value.toLong()
        @JvmField val defaultColor = Color.Black.value.toLong()
        @JvmField val fillColor = Color.Black.value.toLong()
        @JvmField val tintColor = Color.Unspecified.value.toLong()
    }
}

fun Color2(value: Long): Any = Color(value.toULong())
