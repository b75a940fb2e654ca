// Facade: app.compose.state.ComposeUpdater is Compose's runtime helpers under a readable name
// (updateChangedFlags, Updater.set, mutableStateOf, rememberCoroutineScope's scope, LaunchedEffect);
// each hands on to the real androidx.compose.runtime API.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

object ComposeUpdater {
    @JvmStatic fun updateChangedFlags(flags: Int) = B0.b_2.B(flags)
    @JvmStatic fun changedFlags(flags: Int) = B0.b_2.B(flags)
    @JvmStatic fun updateFlags(flags: Int) = B0.b_2.B(flags)
    @JvmStatic fun set(composer: Composer, value: Any?, block: Any) = B0.b_2.y(composer, value, block)
    @JvmStatic fun stateOf(value: Any?) = B0.b_2.u(value)

    /**
     * The scope of rememberCoroutineScope(): runs on the composition's context under a job of its own (a child of the
     * composition's), cancelled when forgotten; cancelling the composition's own job would shut its recomposer down.
     */
    @JvmStatic fun createScope(composer: Composer): CoroutineScope =
        Scope(CoroutineScope(composer.applyCoroutineContext.let { it + Job(it[Job]) }))

    /** LaunchedEffect(key, block) */
    @JvmStatic fun effect(composer: Composer, key: Any?, block: Any) {
        @Suppress("UNCHECKED_CAST")
        val f: @androidx.compose.runtime.Composable () -> Unit = { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
        @Suppress("UNCHECKED_CAST")
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
    @JvmStatic fun launchedEffect(composer: Composer, key: Any?, block: Any) = effect(composer, key, block)

    private class Scope(scope: CoroutineScope) : CoroutineScope by scope, RememberObserver {
        override fun onRemembered() {}
        override fun onForgotten() = cancel()
        override fun onAbandoned() = cancel()
    }
}
