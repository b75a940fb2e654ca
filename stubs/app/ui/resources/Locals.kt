// Facade: the composition locals of app.ui.resources' made-up theme holders: ThemeLocal.colors
// (AppColors, from Material 3's LocalColorScheme) and LocalTypography.local (ThemeTypography, from its
// LocalTypography).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.resources

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object ThemeLocal {
    @JvmField val colors: CompositionLocal<AppColors> =
        compositionLocalWithComputedDefaultOf { AppColors(androidx.compose.material3.LocalColorScheme.currentValue) }
}

object LocalTypography {
    @JvmField val local: CompositionLocal<ThemeTypography> =
        compositionLocalWithComputedDefaultOf { ThemeTypography(androidx.compose.material3.LocalTypography.currentValue) }
}
