package app.service

import androidx.compose.runtime.MutableState

/** A service question's text field writing into its state (ServiceQuestionContent builds kind 16, the service's name). */
class ServiceFieldUpdater(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
