// Facade: app.ui.scope.SuspendScopes.runScoped(pointerScope, block, continuation) is Compose foundation's
// awaitEachGesture under another name: the block runs in the pointer scope's event scope once per gesture.
package app.ui.scope

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

object SuspendScopes {
    // The block comes from Java as a plain Function2 (event scope, continuation), a suspend lambda's own shape.
    @JvmStatic @Suppress("UNCHECKED_CAST")
    suspend fun runScoped(scope: PointerInputScope, block: Any) = scope.awaitEachGesture(block as suspend AwaitPointerEventScope.() -> Unit)
}
