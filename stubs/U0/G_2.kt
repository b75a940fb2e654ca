// Facade: U0.G_2(colors, center, radius) is Compose's Brush.radialGradient(colors, center, radius) in compiled form
// (colours boxed or packed, the centre a packed Offset).
package U0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

fun G_2(colors: List<*>, center: Long, radius: Float): Brush =
    Brush.radialGradient(colors.map { W0.d_2.color(it) }, Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())), radius)
