// Facade: U0.z_2(colors, start, end) is Compose's Brush.linearGradient(colors, start, end) in compiled form (colours boxed
// or packed, start/end packed Offsets).
package U0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

fun z_2(colors: List<*>, start: Long, end: Long): Brush =
    Brush.linearGradient(colors.map { W0.d_2.color(it) }, Offset(Float.fromBits((start shr 32).toInt()), Float.fromBits(start.toInt())),
        Offset(Float.fromBits((end shr 32).toInt()), Float.fromBits(end.toInt())))
