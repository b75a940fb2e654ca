// Facade: ui.BaseModifier is Compose's empty Modifier (the Modifier companion) under a readable name.
package ui

import androidx.compose.ui.Modifier

class BaseModifier private constructor() {
    companion object {
        @JvmField val INSTANCE: Modifier = Modifier
    }
}
