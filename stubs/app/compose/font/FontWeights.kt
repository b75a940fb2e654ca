// Facade: app.compose.font.FontWeights holds Compose's FontWeight values under readable names (androidx.compose.ui.text.font.FontWeight).
package app.compose.font

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val semiBold = FontWeight.SemiBold
    @JvmField val medium = FontWeight.Medium
}
