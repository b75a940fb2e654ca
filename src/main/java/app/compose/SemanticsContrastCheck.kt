/*
 * Watches one pointer gesture and, only when it ends as a tap, walks the hosting view's semantics
 * tree to decide whether to clear focus. It reads layout coordinates from a one-slot array that
 * another modifier keeps current. Any missing state or thrown error ends the check without
 * changing focus.
 */
package app.compose

import android.view.View
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import f3.B_2
import u1.j_2
import u1.r_2

// After a tap that stays within touch slop, clears focus when one of the nodes carrying
// [j_2.j] has [r_2.k] set to true and none of those nodes contains the tap position.
suspend fun AwaitPointerEventScope.SemanticsContrastCheck(
    view: View,
    scopeRef: Array<LayoutCoordinates?>,
    handler: FocusManager
) {
    // The Initial pass sees the down before descendants handle it, and requireUnconsumed = false
    // still accepts a down that something else already consumed.
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    var movedTooMuch = false
    var wasUp = false

    var event = awaitPointerEvent(PointerEventPass.Initial)
    while (true) {
        // If the tracked pointer drops out of the event, the loop ends with wasUp still false, so
        // nothing happens.
        val change = event.changes.firstOrNull { it.id == down.id } ?: break
        val distance = (change.position - down.position).getDistance()
        // Slop is measured from the down position on every event, so a finger that moves out and
        // comes back still counts as moved.
        if (distance > viewConfiguration.touchSlop) {
            movedTooMuch = true
        }
        if (change.pressed) {
            event = awaitPointerEvent(pass = PointerEventPass.Initial)
        } else {
            wasUp = true
            break
        }
    }

    if (!wasUp || movedTooMuch) return
    // Only a RootForTest view exposes the semanticsOwner that is read below.
    val composeView = view as? RootForTest ?: return
    val scope = scopeRef[0] ?: return
    if (!scope.isAttached) return
    val localPos = try { scope.V(down.position) } catch (e: Throwable) { return }

    // Any exception while walking the tree abandons the check and leaves focus as it is.
    val passingNodes = try {
        val semanticsOwner = composeView.semanticsOwner
        val nodes = LinkedHashMap<Int, SemanticsNode>()
        val root = semanticsOwner.a()
        if (!root.c.C0) {
            B_2.a(nodes, root)
        }
        nodes.values.toList().filter { j_2.j in it.config }
    } catch (e: Throwable) {
        return
    }
    if (passingNodes.isNullOrEmpty()) return
    if (!passingNodes.any { it.config.getOrNull(r_2.k) == true }) return
    if (passingNodes.any { it.e().contains(localPos) }) return

    handler.clearFocus()
}
