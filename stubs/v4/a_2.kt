// Facade: v4.a_2.l(colors) is Compose's Brush.verticalGradient(colors).
package v4

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object a_2 {
    @JvmStatic fun l(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}
