// Facade: m0.e_2 is Compose's RoundedCornerShapeKt: a CircleShape, b RoundedCornerShape(dp).
package m0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic fun a(): RoundedCornerShape = CircleShape
    @JvmStatic fun b(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)
}
