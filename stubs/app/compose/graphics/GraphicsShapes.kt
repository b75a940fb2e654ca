// Facade: app.compose.graphics.GraphicsShapes.rectangle is Compose's RectangleShape.
package app.compose.graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object GraphicsShapes {
    @JvmField val rectangle: Shape = RectangleShape
}
