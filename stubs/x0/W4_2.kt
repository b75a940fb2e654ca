// Facade: x0.W4_2 is Material 3's LocalTypography (TypographyKt) under a short name; a is a composition
// local whose value is the current real typography (set by MaterialTheme) in the compiled form's shape.
package x0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object W4_2 {
    @JvmField val a: CompositionLocal<V4_2> = compositionLocalWithComputedDefaultOf { V4_2(LocalTypography.currentValue) }
}
