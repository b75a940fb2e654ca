// Facade: ui.ModifierRoot is Compose's empty Modifier (the Modifier companion) under a readable name.
package ui

import androidx.compose.ui.Modifier

object ModifierRoot {
    @JvmField val instance: Modifier = Modifier
}
