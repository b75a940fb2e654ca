package app.actions

import androidx.compose.runtime.MutableState

/** A card's tap that opens its records: sets [target] (the screen shows the records while it is true). */
class OpenRecordsAction(private val target: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        target.value = true
    }
}
