// Facade: fonts.TextWeights holds Compose's FontWeight values under readable names (androidx.compose.ui.text.font.FontWeight).
package fonts

import androidx.compose.ui.text.font.FontWeight as Weight

object TextWeights {
    @JvmField val semiBold = Weight.SemiBold
    @JvmField val normal = Weight.Normal
    @JvmField val medium = Weight.Medium
    @JvmField val bold = Weight.Bold
}
