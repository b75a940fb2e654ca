/*
 * Wires a secondary-button press to a context menu: ContextMenuBox listens for the press and
 * stores its position as an Open status in the shared ContextMenuState, and ContextMenuPopupHost
 * renders the popup only while that status is Open.
 */
package app.branches.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.round

@Composable
fun ContextMenuPopupHost(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    modifier: Modifier,
    contextMenuBuilderBlock: ContextMenuScope.() -> Unit,
) {
    val status = state.status
    if (status !is ContextMenuState.Status.Open) return
    // Keyed on the status, so a new open position builds a new position provider while plain
    // recompositions reuse the old one.
    val popupPositionProvider = remember(status) {
        ContextMenuPopupPositionProvider(status.offset.round())
    }
    ContextMenuPopup(popupPositionProvider, onDismiss, contextMenuBuilderBlock)
}

@Composable
fun ContextMenuBox(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    contextMenuBuilderBlock: ContextMenuScope.() -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    onOpenGesture: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val gestureModifier = if (enabled) {
        val onOpen = remember(onOpenGesture, state) {
            { position: Offset ->
                onOpenGesture()
                state.status = ContextMenuState.Status.Open(position)
            }
        }
        // The pointer loop below is keyed on a fixed key and is not restarted when the callback
        // changes, so it reads the latest callback through this updated state.
        val currentOnOpen = rememberUpdatedState(onOpen)
        modifier.pointerInput(ContextMenuGestureKey) {
            awaitEachGesture {
                val down = awaitSecondaryDown()
                // Consuming the down keeps other handlers from reacting to the same press.
                down.consume()
                currentOnOpen.value(down.position)
            }
        }
    } else {
        modifier
    }
    Box(gestureModifier, propagateMinConstraints = true) {
        content()
        ContextMenuPopupHost(state, onDismiss, Modifier, contextMenuBuilderBlock)
    }
}
