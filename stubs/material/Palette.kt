// Facade: material.Palette is Material 3's colour scheme under a made-up name, in the compiled form's
// shape (packed Long). Judged by use: accent primary, divider outlineVariant, error error, muted and
// secondaryText onSurfaceVariant, primaryText onSurface, surface surface. Read from the real ColorScheme.
package material

import androidx.compose.material3.ColorScheme

class Palette(scheme: ColorScheme) {
    @JvmField val accent = scheme.primary.packed
    @JvmField val divider = scheme.outlineVariant.packed
    @JvmField val error = scheme.error.packed
    @JvmField val muted = scheme.onSurfaceVariant.packed
    @JvmField val primaryText = scheme.onSurface.packed
    @JvmField val secondaryText = scheme.onSurfaceVariant.packed
    @JvmField val surface = scheme.surface.packed
}
