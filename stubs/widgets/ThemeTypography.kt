// Facade: widgets.ThemeTypography is Material 3's colour scheme under a made-up name, in the compiled
// form's shape (packed Long): primaryTint primary, mutedTint onSurfaceVariant. Read from the real ColorScheme.
package widgets

import androidx.compose.material3.ColorScheme

class ThemeTypography(scheme: ColorScheme) {
    @JvmField val primaryTint = scheme.primary.value.toLong()
    @JvmField val mutedTint = scheme.onSurfaceVariant.value.toLong()
}
