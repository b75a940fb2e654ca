// Facade: app.compose.state.NodeUpdates is Compose's Updater under a readable name; set hands on to B0.b_2.y (Updater.set).
package app.compose.state

object NodeUpdates {
    @JvmStatic fun set(composer: androidx.compose.runtime.Composer, value: Any?, block: Any) = B0.b_2.y(composer, value, block)
}
