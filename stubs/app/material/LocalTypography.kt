// Facade: app.material.LocalTypography holds the composition local of app.material.ThemeTypography
// (CURRENT), read from Material 3's LocalColorScheme.
package app.material

import x0.LocalColorScheme
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object LocalTypography {
    @JvmField val CURRENT: CompositionLocal<ThemeTypography> = compositionLocalWithComputedDefaultOf { ThemeTypography(LocalColorScheme.currentValue) }
}
