package app.shop.schedule

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Closes the schedule's sheet (app.shop.ui2.DialogContentRenderer, mode 1): the flag it is given goes false. */
internal class ScheduleDismissAction(
    private val scope: CoroutineScope,
    private val visible: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val third: MutableState<Any?>,
    private val fourth: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
