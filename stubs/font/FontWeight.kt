// Facade: font.FontWeight holds Compose's FontWeight values under readable names (androidx.compose.ui.text.font.FontWeight).
package font

import androidx.compose.ui.text.font.FontWeight as Weight

object FontWeight {
    @JvmField val titleWeight = Weight.Bold
}
