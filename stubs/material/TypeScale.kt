// Facade: material.TypeScale is Material 3's Typography under a made-up name: title titleMedium,
// label labelMedium, note bodySmall, small labelSmall. Read from the real Typography.
package material

import androidx.compose.material3.Typography

class TypeScale(typography: Typography) {
    @JvmField val title = typography.titleMedium
    @JvmField val label = typography.labelMedium
    @JvmField val note = typography.bodySmall
    @JvmField val small = typography.labelSmall
}
