// Facade: widgets.LocalTypography holds the composition local of widgets.ThemeTypography (LOCAL), read
// from Material 3's LocalColorScheme.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package widgets

import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object LocalTypography {
    @JvmField val LOCAL: CompositionLocal<ThemeTypography> = compositionLocalWithComputedDefaultOf { ThemeTypography(LocalColorScheme.currentValue) }
}
