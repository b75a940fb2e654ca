// Facade: ui.Alignments holds Compose's Alignment constants under readable names (androidx.compose.ui.Alignment);
// Center and CenterStart are read where a row's vertical / a column's horizontal alignment goes: CenterVertically, Start.
package ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val CENTER_VERTICALLY = Alignment.CenterVertically
    @JvmField val start = Alignment.Start
    @JvmField val TOP = Alignment.Top
    @JvmField val START = Alignment.Start
    @JvmField val centerVertically = Alignment.CenterVertically
    @JvmField val Center = Alignment.CenterVertically
    @JvmField val CENTER = Alignment.Center
    @JvmField val TOP_START = Alignment.TopStart
    @JvmField val CenterStart = Alignment.Start
}
