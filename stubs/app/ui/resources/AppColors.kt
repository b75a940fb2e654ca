// Facade: app.ui.resources.AppColors is Material 3's colour scheme under a made-up name, in the compiled
// form's shape (packed Long): primary primary, mutedText onSurfaceVariant, dividerColor outlineVariant,
// chipBackground secondaryContainer. Read from the real ColorScheme.
package app.ui.resources

import androidx.compose.material3.ColorScheme

class AppColors(scheme: ColorScheme) {
    @JvmField val primary = scheme.primary.value.toLong()
    @JvmField val mutedText = scheme.onSurfaceVariant.value.toLong()
    @JvmField val dividerColor = scheme.outlineVariant.value.toLong()
    @JvmField val chipBackground = scheme.secondaryContainer.value.toLong()
}
