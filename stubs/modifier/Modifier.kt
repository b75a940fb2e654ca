// Facade: modifier.Modifier.companion is Compose's Modifier companion (the empty Modifier), as Java reads it.
package modifier

class Modifier private constructor() {
    companion object {
        @JvmField val companion: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
    }
}
