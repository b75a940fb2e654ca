// Facade: modifiers.EmptyModifier is Compose's empty Modifier (the Modifier companion) under a readable name.
package modifiers

import androidx.compose.ui.Modifier

class EmptyModifier private constructor() {
    companion object {
        @JvmField val INSTANCE: Modifier = Modifier
    }
}
