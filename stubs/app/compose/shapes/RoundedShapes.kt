// Facade: app.compose.shapes.RoundedShapes.pill() is Compose's RoundedCornerShape(50%).
package app.compose.shapes

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedShapes {
    @JvmStatic fun pill(): RoundedCornerShape = RoundedCornerShape(50)
}
