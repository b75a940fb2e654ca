// Stand-in for Compose 1.8's PointerInputEventHandler (the pointer-input block as a fun interface, which the
// files implement in Java); Compose 1.7.3 lacks it. pointerInput(key, handler) hands on to the real pointerInput.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}

fun Modifier.pointerInput(key1: Any?, block: PointerInputEventHandler): Modifier =
    pointerInput(key1) { with(block) { invoke() } }
