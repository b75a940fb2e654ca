// Facade: app.compose.layout.BoxLayout are Compose's Row/Column/Box measure policies (see e0.n0_2, e0.v_2, e0.p_2).
package app.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayout {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = e0.p_2.d(alignment, propagateMinConstraints)
}
