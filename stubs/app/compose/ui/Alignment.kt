// Facade: app.compose.ui.Alignment holds Compose's Alignment constants under readable names (androidx.compose.ui.Alignment).
package app.compose.ui

import androidx.compose.ui.Alignment as Real

object Alignment {
    @JvmField val centerVertically = Real.CenterVertically
    @JvmField val start = Real.Start
    @JvmField val topStart = Real.TopStart
}
