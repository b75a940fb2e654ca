package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * A DisposableEffect's result over a state (app.count.ui.StateSetterLambda's case 8 returns kind 3): when the effect
 * leaves the composition, the state it holds is cleared.
 */
class StateDisposeResult(private val kind: Int, private val state: MutableState<Any?>) : DisposableEffectResult {
    override fun dispose() {
        state.value = null
    }
}
