// Facade: the composition locals of app.ui.resources' made-up theme holders: ThemeLocal.colors
// (AppColors, from Material 3's LocalColorScheme) and LocalTypography.local (ThemeTypography, from its
// LocalTypography).
package app.ui.resources

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object ThemeLocal {
    @JvmField val colors: CompositionLocal<AppColors> =
        compositionLocalWithComputedDefaultOf { AppColors(x0.LocalColorScheme.currentValue) }
}

object LocalTypography {
    @JvmField val local: CompositionLocal<ThemeTypography> =
        compositionLocalWithComputedDefaultOf { ThemeTypography(x0.LocalTypography.currentValue) }
}
