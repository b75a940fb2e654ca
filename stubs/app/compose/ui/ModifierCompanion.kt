// Facade: app.compose.ui.ModifierCompanion is Compose's empty Modifier (the Modifier companion) under a readable name.
package app.compose.ui

import androidx.compose.ui.Modifier

class ModifierCompanion private constructor() {
    companion object {
        @JvmField val INSTANCE: Modifier = Modifier
    }
}
