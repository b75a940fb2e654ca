package app.compose

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.selection.SelectionHandler
import app.ui.targets.InsetsTarget
import kotlin.coroutines.Continuation

/**
 * One gesture of WindowInsetsHandler (run by SuspendScopes.runScoped once per gesture): a tap (down, then up
 * without a cancel) that falls in none of [targets] clears the selection and hides the keyboard of [view].
 * The events are watched on the initial pass and not consumed, so the tapped content still gets them.
 * The continuation argument is the compiled form's slot, left unset by its caller; the gesture is a suspend lambda.
 */
class PrefScope private constructor(gesture: Function2<AwaitPointerEventScope, Continuation<Unit>, Any?>) :
    Function2<AwaitPointerEventScope, Continuation<Unit>, Any?> by gesture {
    constructor(view: View, targets: Array<InsetsTarget>, selectionHandler: SelectionHandler, continuation: Continuation<*>?) :
        this(gesture(view, targets, selectionHandler))
}

@Suppress("UNCHECKED_CAST")
private fun gesture(view: View, targets: Array<InsetsTarget>, selectionHandler: SelectionHandler): Function2<AwaitPointerEventScope, Continuation<Unit>, Any?> {
    val block: suspend AwaitPointerEventScope.() -> Unit = {
        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        val up = waitForUpOrCancellation(PointerEventPass.Initial)
        if (up != null && targets.none { it.contains(up.position) }) {
            selectionHandler.clear()
            view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    return block as Function2<AwaitPointerEventScope, Continuation<Unit>, Any?>
}
