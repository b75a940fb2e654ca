// Facade: runtime.Updater is Compose's Updater under a readable name; set(composer, value, block) is Updater.set, handing on to B0.b_2.y.
package runtime

object Updater {
    @JvmStatic fun set(composer: androidx.compose.runtime.Composer, value: Any?, block: Any) = B0.b_2.y(composer, value, block)
}
