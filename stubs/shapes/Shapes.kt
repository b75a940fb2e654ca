// Facade: shapes.Shapes.Rectangle is Compose's RectangleShape.
package shapes

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    @JvmField val Rectangle: Shape = RectangleShape
}
