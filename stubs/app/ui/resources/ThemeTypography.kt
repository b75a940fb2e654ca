// Facade: app.ui.resources.ThemeTypography is Material 3's Typography under a made-up name: titleStyle
// titleMedium, amountStyle titleLarge. Read from the real Typography.
package app.ui.resources

import androidx.compose.material3.Typography

class ThemeTypography(typography: Typography) {
    @JvmField val titleStyle = typography.titleMedium
    @JvmField val amountStyle = typography.titleLarge
}
