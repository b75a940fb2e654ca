// Facade: app.modifiers.EmptyModifier is Compose's empty Modifier (the Modifier companion) under a readable name.
package app.modifiers

import androidx.compose.ui.Modifier

object EmptyModifier {
    @JvmField val instance: Modifier = Modifier
}
