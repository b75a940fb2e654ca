// Facade: material.ThemeTypography is Material 3's colour scheme under a made-up name (its fields are all
// read as colours), in the compiled form's shape (packed Long). Judged by use: contentColor onSurface,
// mutedColor, textColor, bodySmall and onSurfaceVariant onSurfaceVariant, primary primary, color onSurface,
// outlineColor outlineVariant. Read from the real ColorScheme.
package material

import androidx.compose.material3.ColorScheme

class ThemeTypography(scheme: ColorScheme) {
    @JvmField val contentColor = scheme.onSurface.packed
    @JvmField val mutedColor = scheme.onSurfaceVariant.packed
    @JvmField val textColor = scheme.onSurfaceVariant.packed
    @JvmField val bodySmall = scheme.onSurfaceVariant.packed
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.packed
    @JvmField val primary = scheme.primary.packed
    @JvmField val color = scheme.onSurface.packed
    @JvmField val outlineColor = scheme.outlineVariant.packed
}
