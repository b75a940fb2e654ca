// Facade: fonts.FontWeight holds Compose's FontWeight values under readable names (androidx.compose.ui.text.font.FontWeight).
package fonts

import androidx.compose.ui.text.font.FontWeight as Weight

object FontWeight {
    @JvmField val SEMI_BOLD = Weight.SemiBold
    @JvmField val BOLD = Weight.Bold
    @JvmField val MEDIUM = Weight.Medium
    @JvmField val NORMAL = Weight.Normal
}
