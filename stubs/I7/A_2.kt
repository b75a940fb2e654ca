// Facade: I7.A_2 is kotlinx.coroutines' BuildersKt under a short name: v(scope, context, block, mask) is
// launch with its defaults (mask bit 1: default context); hands on to the real CoroutineScope.launch.
package I7

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object A_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun v(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block as suspend CoroutineScope.() -> Unit)
}
