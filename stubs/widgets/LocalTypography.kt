// Facade: widgets.LocalTypography holds the composition local of widgets.ThemeTypography (LOCAL), read
// from Material 3's LocalColorScheme.
package widgets

import x0.LocalColorScheme
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object LocalTypography {
    @JvmField val LOCAL: CompositionLocal<ThemeTypography> = compositionLocalWithComputedDefaultOf { ThemeTypography(LocalColorScheme.currentValue) }
}
