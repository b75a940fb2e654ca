// Facade: e0.n0_2.a is Compose's rowMeasurePolicy(arrangement, alignment) (androidx.compose.foundation.layout);
// the policy needs no composition, so the composer is not used.@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object n0_2 {
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        rowMeasurePolicy(arrangement, alignment)
}
