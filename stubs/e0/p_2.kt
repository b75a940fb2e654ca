// Facade: e0.p_2.d is Compose's maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
// (androidx.compose.foundation.layout.BoxKt; file-private in Kotlin, public static in the class file).
package e0

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object p_2 {
    private val boxPolicy = Class.forName("androidx.compose.foundation.layout.BoxKt")
        .getMethod("maybeCachedBoxMeasurePolicy", Alignment::class.java, Boolean::class.javaPrimitiveType)

    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        boxPolicy.invoke(null, alignment, propagateMinConstraints) as MeasurePolicy
}
