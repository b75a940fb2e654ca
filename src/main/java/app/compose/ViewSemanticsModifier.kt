/*
 * Attaches the tap check to a composable. onGloballyPositioned writes the latest coordinates into
 * a remembered one-element array, and the pointer handler reads that array on each gesture.
 */
package app.compose

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView

// Keeps the latest layout coordinates so tap positions can be mapped for the semantics check.
fun Modifier.viewSemantics(): Modifier = composed {
    val view = LocalView.current
    val handler = LocalFocusManager.current
    // The remembered array lets the pointerInput block, keyed on Unit and never restarted, see
    // fresh coordinates instead of a stale capture.
    val scopeRef = remember { arrayOfNulls<LayoutCoordinates>(1) }
    this
        .onGloballyPositioned { coords ->
            scopeRef[0] = coords
        }
        .pointerInput(Unit) {
            // awaitEachGesture runs the check once for each gesture.
            awaitEachGesture { SemanticsContrastCheck(view, scopeRef, handler) }
        }
}
