// Facade: modifiers.Modifier.EMPTY is Compose's Modifier companion (the empty Modifier), as Java reads it.
package modifiers

class Modifier private constructor() {
    companion object {
        @JvmField val EMPTY: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
    }
}
