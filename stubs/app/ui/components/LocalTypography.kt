// Facade: app.ui.components.LocalTypography holds the composition local of app.ui.components.ThemeTypography
// (localKey, KEY), read from Material 3's LocalColorScheme.
package app.ui.components

import x0.LocalColorScheme
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object LocalTypography {
    @JvmField val localKey: CompositionLocal<ThemeTypography> = compositionLocalWithComputedDefaultOf { ThemeTypography(LocalColorScheme.currentValue) }
    @JvmField val KEY = localKey
}
