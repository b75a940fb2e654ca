// Facade: modifiers.Alignments holds Compose's Alignment constants under readable names (androidx.compose.ui.Alignment).
package modifiers

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val Start = Alignment.Start
    @JvmField val CenterVertically = Alignment.CenterVertically
}
