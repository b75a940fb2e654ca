// Facade: B1.q_2 is Compose's FontFamily companion: c Monospace.
package B1

import androidx.compose.ui.text.font.FontFamily

object q_2 {
    @JvmField val c = FontFamily.Monospace
}
