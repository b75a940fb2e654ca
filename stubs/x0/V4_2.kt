// Facade: x0.V4_2 is Material 3's Typography in the compiled form's shape: its text styles under R8's
// letters (declaration order: h titleMedium, j bodyLarge, k bodyMedium, l bodySmall, n labelMedium,
// o labelSmall). Read from the real androidx.compose.material3.Typography; only the letters the files read.
package x0

import androidx.compose.material3.Typography

class V4_2(typography: Typography) {
    @JvmField val h = typography.titleMedium
    @JvmField val j = typography.bodyLarge
    @JvmField val k = typography.bodyMedium
    @JvmField val l = typography.bodySmall
    @JvmField val n = typography.labelMedium
    @JvmField val o = typography.labelSmall
}
