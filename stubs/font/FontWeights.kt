// Facade: font.FontWeights holds Compose's FontWeight values under readable names (androidx.compose.ui.text.font.FontWeight).
package font

import androidx.compose.ui.text.font.FontWeight as Weight

object FontWeights {
    @JvmField val medium = Weight.Medium
    @JvmField val strong = Weight.Bold
}
