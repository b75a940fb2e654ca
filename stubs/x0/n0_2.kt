// Facade: x0.n0_2 is Material 3's LocalColorScheme (ColorSchemeKt) under a short name; a is a composition
// local whose value is the current real colour scheme (set by MaterialTheme) in the compiled form's shape.
package x0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object n0_2 {
    @JvmField val a: CompositionLocal<l0_2> = compositionLocalWithComputedDefaultOf { l0_2(LocalColorScheme.currentValue) }
}
