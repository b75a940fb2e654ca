// Facade: app.material.ThemeTypography is Material 3's colour scheme under a made-up name, in the compiled
// form's shape (packed Long): color onSurface. Read from the real ColorScheme.
package app.material

import androidx.compose.material3.ColorScheme

class ThemeTypography(scheme: ColorScheme) {
    @JvmField val color = scheme.onSurface.value.toLong()
}
