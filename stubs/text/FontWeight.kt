// Facade: text.FontWeight holds Compose's FontWeight values under readable names (androidx.compose.ui.text.font.FontWeight).
package text

import androidx.compose.ui.text.font.FontWeight as Weight

object FontWeight {
    @JvmField val SemiBold = Weight.SemiBold
    @JvmField val S = Weight.ExtraBold
}
