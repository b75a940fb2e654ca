// Facade: fonts.FontWeights holds Compose's FontWeight values under readable names (androidx.compose.ui.text.font.FontWeight).
package fonts

import androidx.compose.ui.text.font.FontWeight as Weight

object FontWeights {
    @JvmField val bold = Weight.Bold
    @JvmField val SemiBold = Weight.SemiBold
    @JvmField val Bold = Weight.Bold
    @JvmField val nameWeight = Weight.SemiBold
    @JvmField val totalWeight = Weight.Bold
}
