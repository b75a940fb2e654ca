// Facade: app.ui.modifier.Modifier.EMPTY is Compose's Modifier companion (the empty Modifier), as Java reads it.
package app.ui.modifier

class Modifier private constructor() {
    companion object {
        @JvmField val EMPTY: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
    }
}
