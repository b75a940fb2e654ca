// Facade: a0.Q0_2.e(scope, body) is Compose's awaitEachGesture running a gesture body; the only body the files give
// is a0.z1_2 (detectTransformGestures), so it hands on to the real detectTransformGestures.
package a0

import T0.b_2
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.input.pointer.PointerInputScope

object Q0_2 {
    @JvmStatic suspend fun e(scope: PointerInputScope, body: z1_2) = scope.detectTransformGestures { centroid, pan, zoom, rotation ->
        body.onGesture.l(b_2.of(centroid), b_2.of(pan), zoom, rotation)
    }
}
