package app.belrotix.edit

import androidx.compose.runtime.MutableState

/** A form field writing what it is given into its state (ServiceQuestionContent builds kind 10, the free description). */
class LabelFieldUpdater(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
