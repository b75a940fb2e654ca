// Facade: app.compose.state.setNodeValue is Compose's Updater.set under a readable name; hands on to B0.b_2.y.
package app.compose.state

fun setNodeValue(composer: androidx.compose.runtime.Composer, value: Any?, block: Any) = B0.b_2.y(composer, value, block)
