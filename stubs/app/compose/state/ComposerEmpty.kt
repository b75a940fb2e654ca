// Facade: app.compose.state.ComposerEmpty is Compose's Composer.Companion under a readable name; every
// name the files give its Empty marker is the real androidx.compose.runtime.Composer.Empty.
package app.compose.state

object ComposerEmpty {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val Empty: Any = EMPTY
    @JvmField val empty: Any = EMPTY
    @JvmField val marker: Any = EMPTY
    @JvmField val value: Any = EMPTY
}
