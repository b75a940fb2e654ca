// Facade: e0.n0_2.a is Compose's rowMeasurePolicy(arrangement, alignment): a real
// androidx.compose.foundation.layout.RowMeasurePolicy (needs no composition, so the composer is unused).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object n0_2 {
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowMeasurePolicy(arrangement, alignment)
}
