package app.count

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the count [callback] on the current [result] and shows what it returns; [busy] is cleared when it
 * ends, however it ends, so another count can start.
 */
class CountTask(
    private val callback: n6.k_2<*, *>,
    private val result: MutableState<*>,
    private val busy: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val target = result as MutableState<Any?>
            target.value = (callback as n6.k_2<Any?, Any?>)(target.value)
        } finally {
            busy.value = false
        }
    }
}
