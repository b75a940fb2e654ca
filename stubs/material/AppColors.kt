// Facade: material.AppColors is Material 3's colour scheme and type scale under a made-up name, in the
// compiled form's shape (colours as packed Long). Judged by use: captionStyle bodySmall, smallText
// labelSmall, secondary the secondary colour. Read from the real ColorScheme and Typography.
package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

class AppColors(scheme: ColorScheme, typography: Typography) {
    @JvmField val captionStyle = typography.bodySmall
    @JvmField val smallText = typography.labelSmall
    @JvmField val secondary = scheme.secondary.packed
}
