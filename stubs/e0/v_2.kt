// Facade: e0.v_2.a is Compose's columnMeasurePolicy(arrangement, alignment) (androidx.compose.foundation.layout);
// the policy needs no composition, so the composer is not used.@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object v_2 {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        columnMeasurePolicy(arrangement, alignment)
}
