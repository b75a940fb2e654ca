// Facade: app.ui.components.ThemeTypography is Material 3's colour scheme under a made-up name, in the
// compiled form's shape (packed Long): accentColor and primary primary. Read from the real ColorScheme.
package app.ui.components

import androidx.compose.material3.ColorScheme

class ThemeTypography(scheme: ColorScheme) {
    @JvmField val accentColor = scheme.primary.value.toLong()
    @JvmField val primary = scheme.primary.value.toLong()
}
