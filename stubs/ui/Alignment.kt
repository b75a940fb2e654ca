// Facade: ui.Alignment holds Compose's Alignment constants (Center; R Center and X CenterVertically as in N0.c_2).
package ui

import androidx.compose.ui.Alignment as Real

object Alignment {
    @JvmField val Center = Real.Center
    @JvmField val R = Real.Center
    @JvmField val X = Real.CenterVertically
}
