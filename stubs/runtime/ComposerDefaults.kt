// Facade: runtime.ComposerDefaults is Compose's Composer.Companion under a readable name; empty is the real Composer.Empty.
package runtime

object ComposerDefaults {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}
