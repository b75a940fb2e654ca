// Helper of the material.* facades: composition locals whose value is read from the real Material 3
// colour scheme and typography (set by MaterialTheme), in the shape of a made-up holder type.
package material

import androidx.compose.material3.ColorScheme
import x0.LocalColorScheme as M3LocalColorScheme
import x0.LocalTypography as M3LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

internal fun <T> themeLocal(make: (ColorScheme, Typography) -> T): CompositionLocal<T> =
    compositionLocalWithComputedDefaultOf { make(M3LocalColorScheme.currentValue, M3LocalTypography.currentValue) }

internal val colorSchemeLocal: CompositionLocal<ColorScheme> get() = M3LocalColorScheme
internal val typographyLocal: CompositionLocal<Typography> get() = M3LocalTypography

internal val androidx.compose.ui.graphics.Color.packed get() = value.toLong()
