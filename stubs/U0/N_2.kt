// Facade: U0.N_2 is Compose's SolidColor made from a packed colour; brush is the real
// androidx.compose.ui.graphics.SolidColor, handed to the vector builder facades.
package U0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

open class N_2(color: Long) {
    @JvmField val brush = SolidColor(Color(color.toULong()))
}
