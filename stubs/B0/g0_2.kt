// Facade: B0.g0_2 is Compose's MutableState under a short name; the one mutable-state type of the files
// (app.compose.state.MutableState and the other names are its supertypes). Box hands every member on to
// a real androidx.compose.runtime.MutableState (mutableStateOf), so snapshot reads and writes are real.
package B0

import androidx.compose.runtime.MutableState

interface g0_2<T> : MutableState<T>, j1_2<T>, app.compose.state.MutableState<T>, app.compose.state.StateHolder<T>,
    app.compose.state.MutableValue<T> {
    class Box<T>(private val real: MutableState<T>) : g0_2<T>, MutableState<T> by real

    companion object {
        /** A real MutableState as the files' type (itself if it is one already). */
        @JvmStatic fun <T> of(state: MutableState<T>): g0_2<T> = state as? g0_2<T> ?: Box(state)
    }
}
