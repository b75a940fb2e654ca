// Facade: app.modifiers.Alignments holds Compose's Alignment constants under readable names (androidx.compose.ui.Alignment).
package app.modifiers

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val start = Alignment.Start
    @JvmField val centerHorizontally = Alignment.CenterHorizontally
    @JvmField val center = Alignment.Center
    @JvmField val centerVertically = Alignment.CenterVertically
}
