// Facade: app.compose.state.ComposeSlots is Compose's Composer.Companion under a readable name; empty is Composer.Empty.
package app.compose.state

object ComposeSlots {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}
