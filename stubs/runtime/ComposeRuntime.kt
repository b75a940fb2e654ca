// Facade: runtime.ComposeRuntime is Compose's runtime helpers under a readable name (mutableStateOf,
// Updater.set, LaunchedEffect, rememberCoroutineScope's scope); each hands on to the real API.
package runtime

import androidx.compose.runtime.Composer

object ComposeRuntime {
    @JvmStatic fun mutableStateOf(value: Any?) = B0.b_2.u(value)
    @JvmStatic fun setNodeValue(composer: Composer, value: Any?, block: Any) = B0.b_2.y(composer, value, block)
    @JvmStatic fun launchedEffect(composer: Composer, key: Any?, block: Any) = app.compose.state.ComposeUpdater.effect(composer, key, block)
    @JvmStatic fun createCoroutineScope(composer: Composer) = app.compose.state.ComposeUpdater.createScope(composer)
}
