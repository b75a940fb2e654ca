// Facade: ui.Modifier is Compose's Modifier companion (the empty Modifier, delegated); N is the same.
package ui

import androidx.compose.ui.Modifier as Real

object Modifier : Real by Real {
    @JvmField val N: Real = Real
}
