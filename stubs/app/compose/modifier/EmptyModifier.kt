// Facade: app.compose.modifier.EmptyModifier is Compose's empty Modifier (the Modifier companion) under a readable name.
package app.compose.modifier

import androidx.compose.ui.Modifier

class EmptyModifier private constructor() {
    companion object {
        @JvmField val INSTANCE: Modifier = Modifier
    }
}
