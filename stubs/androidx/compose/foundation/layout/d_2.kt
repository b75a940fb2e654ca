// Facade: androidx.compose.foundation.layout.d_2 is Compose's SizeKt under a short name:
// a fillMaxWidth, c fillMaxSize, e height, m size, q width, r widthIn(min, max) with defaults mask.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object d_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun e(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)
    @JvmStatic fun m(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)
    @JvmStatic fun q(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)
    @JvmStatic fun r(modifier: Modifier, min: Number, max: Number, mask: Int): Modifier =
        modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else min.toFloat().dp, if (mask and 2 != 0) Dp.Unspecified else max.toFloat().dp)
}
