package app.stock

import androidx.compose.runtime.MutableState

/** A picker's change: stores the picked value in [state]. */
class StateUpdater(
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Boolean>).value = value
    }
}
