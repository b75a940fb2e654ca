// Facade: app.compose.ui.Modifier is Compose's Modifier companion (the empty Modifier, delegated); Empty is the same.
package app.compose.ui

import androidx.compose.ui.Modifier as Real

object Modifier : Real by Real {
    @JvmField val Empty: Real = Real
}
