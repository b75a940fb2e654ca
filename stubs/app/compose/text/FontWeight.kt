// Facade: app.compose.text.FontWeight holds Compose's FontWeight values under readable names (androidx.compose.ui.text.font.FontWeight).
package app.compose.text

import androidx.compose.ui.text.font.FontWeight as Real

object FontWeight {
    @JvmField val emphasized = Real.SemiBold
}
