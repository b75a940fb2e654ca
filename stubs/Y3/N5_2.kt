// Facade: Y3.N5_2 is a merged class under a short name: d(n) is Compose's TextUnit `n.sp`; a is the cached
// vector of a material icon getter (its backing field; the file builds it). Hands on to androidx.compose.ui.unit.sp.
package Y3

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object N5_2 {
    @JvmField var a: ImageVector? = null
    @JvmStatic fun d(value: Int): TextUnit = value.sp
}
