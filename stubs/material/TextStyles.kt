// Facade: material.TextStyles is Material 3's Typography under a made-up name: caption bodySmall,
// label labelMedium. Read from the real Typography.
package material

import androidx.compose.material3.Typography

class TextStyles(typography: Typography) {
    @JvmField val caption = typography.bodySmall
    @JvmField val label = typography.labelMedium
}
