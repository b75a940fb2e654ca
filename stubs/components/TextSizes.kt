// Facade: components.TextSizes: sp(n) is Compose's TextUnit `n.sp` (as widgets.TextSizes). Hands on to androidx.compose.ui.unit.sp.
package components

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object TextSizes {
    @JvmStatic fun sp(value: Int): TextUnit = value.sp
}
