// Facade: shapes.RoundedShapes: rounded(dp) RoundedCornerShape, CIRCLE CircleShape (androidx.compose.foundation.shape).
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object RoundedShapes {
    @JvmField val CIRCLE = CircleShape
    /**
     * Any Number, an Int included, is read as dp here, whereas Compose's RoundedCornerShape(Int)
     * reads an Int as a percent.
     */
    @JvmStatic fun rounded(size: Number) = RoundedCornerShape(size.toFloat().dp)
}
