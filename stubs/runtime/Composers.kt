// Facade: runtime.Composers is Compose's Composer.Companion under a readable name; EMPTY is the real Composer.Empty.
package runtime

object Composers {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
