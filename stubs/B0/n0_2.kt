// Facade: B0.n0_2 is Compose's MutableIntState under a short name; the one int-state type of the files
// (app.compose.state.MutableIntState, IntStateHolder, MutableIntValue are its supertypes). Box hands on
// to a real androidx.compose.runtime.MutableIntState (mutableIntStateOf).
package B0

import androidx.compose.runtime.MutableIntState

interface n0_2 : MutableIntState, app.compose.state.MutableIntState, app.compose.state.IntStateHolder,
    app.compose.state.MutableIntValue {
    class Box(private val real: MutableIntState) : n0_2, MutableIntState by real

    companion object {
        @JvmStatic fun of(state: MutableIntState): n0_2 = state as? n0_2 ?: Box(state)
    }
}
