// Facade: modifier.Alignments holds Compose's Alignment constants under readable names (androidx.compose.ui.Alignment).
package modifier

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val rowCenter = Alignment.CenterVertically
    @JvmField val columnStart = Alignment.Start
    @JvmField val boxCenter = Alignment.Center
}
