// Facade: app.layouts.BoxPolicies are Compose's Row/Column/Box measure policies (see e0.n0_2, e0.v_2, e0.p_2).
package app.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicies {
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = e0.p_2.d(alignment, propagateMinConstraints)
}
