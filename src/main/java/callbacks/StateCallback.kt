package callbacks

import androidx.compose.runtime.MutableState

/** Writes the value a picker hands it into [state] (LabelListItem's kind 18: the chosen label's id). */
class StateCallback(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value as String?
    }
}
