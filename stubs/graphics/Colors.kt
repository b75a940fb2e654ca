// Facade: graphics.Colors: fromArgb is Compose's Color(Long ARGB) as a packed value; RECTANGLE_SHAPE is RectangleShape.
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Colors {
    @JvmField val RECTANGLE_SHAPE: Shape = RectangleShape
    @JvmStatic fun fromArgb(argb: Long): Long = U0.H_2.d(argb)
}
