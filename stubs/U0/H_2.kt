// Facade: U0.H_2 is Compose's RectangleShape (a) and Color(Long) as a packed value (d)
// (androidx.compose.ui.graphics).
package U0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object H_2 {
    @JvmField val a: Shape = RectangleShape
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
