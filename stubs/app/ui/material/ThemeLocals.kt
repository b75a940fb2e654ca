// Facade: app.ui.material.ThemeLocals holds a composition local of Material 3's colour scheme under a
// made-up holder (colors): alertColor is the scheme's error colour.
package app.ui.material

import androidx.compose.material3.ColorScheme
import x0.LocalColorScheme
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object ThemeLocals {
    class Colors(scheme: ColorScheme) {
        val alertColor = scheme.error
    }

    @JvmField val colors: CompositionLocal<Colors> = compositionLocalWithComputedDefaultOf { Colors(LocalColorScheme.currentValue) }
}
