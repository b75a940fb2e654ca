// Facade: app.compose.layout.RowLayout are Compose's Row/Column/Box measure policies (see e0.n0_2, e0.v_2, e0.p_2).
package app.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

object RowLayout {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy = e0.n0_2.a(arrangement, alignment, composer, changed)
}
