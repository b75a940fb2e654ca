// Facade: coroutines.CoroutineBuilders is kotlinx.coroutines' BuildersKt under a readable name, called in its compiled
// form: withContext(context, block, continuation) runs the real withContext for that continuation and returns its
// result or COROUTINE_SUSPENDED.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

object CoroutineBuilders {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
