/*
 * Supplies the pointer wait used by the context-menu gesture, skipping events until the secondary
 * button is held and every change is a new down.
 */
package app.branches.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.util.fastAll

// Waits until every pointer went down while the secondary button is pressed.
suspend fun AwaitPointerEventScope.awaitSecondaryDown(): PointerInputChange {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (!(event.buttons.isSecondaryPressed && event.changes.fastAll { it.changedToDown() }))
    // The first change stands for the whole press; its position is where the menu is opened.
    return event.changes[0]
}
