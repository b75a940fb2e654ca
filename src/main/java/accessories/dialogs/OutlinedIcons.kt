/*
 * Holds an icon cache field and a form of awaitClose that suspends a producer until its channel
 * closes or the coroutine is cancelled, then runs the cleanup block exactly once on either path.
 */
package accessories.dialogs

import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

object OutlinedIcons {
    var outlinedIcon: ImageVector? = null

    /** Suspends until the channel is closed, then runs [block], also when cancelled. */
    suspend fun awaitClose2(scope: ProducerScope<*>, block: () -> Unit) {
        // The calling coroutine's Job must be the producer scope itself; otherwise check throws an
        // IllegalStateException before anything suspends.
        kotlin.check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
        try {
            // Resumes when the channel closes; a channel accepts only one invokeOnClose handler,
            // so registering another handler elsewhere makes this call throw.
            kotlinx.coroutines.suspendCancellableCoroutine<Unit> { cont -> scope.invokeOnClose { cont.resume(Unit) } }
        } catch (e: Throwable) {
            // On cancellation or any other failure, the block runs first and then the same
            // exception is rethrown, so cancellation still propagates.
            block()
            throw e
        }
        // The normal close path runs the same cleanup.
        block()
    }
}
