// Facade: the Row/Column/Box measure-policy functions as the compiled code calls them (with the
// composer and changed flags, or the box policy that is file-private in Kotlin); see e0.v_2, e0.n0_2, e0.p_2.
@file:JvmName("MeasurePoliciesFacade")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    e0.v_2.a(arrangement, alignment, composer, changed)

fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    e0.n0_2.a(arrangement, alignment, composer, changed)

fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    e0.p_2.d(alignment, propagateMinConstraints)
