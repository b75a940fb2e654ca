// Facade: B0.l_2 is Compose's Composer.Companion under a short name; a is Composer.Empty.
package B0

object l_2 {
    @JvmField val a: Any = androidx.compose.runtime.Composer.Empty
}
