/*
 * Shows an error indicator for two seconds when the counter is above zero by setting visibleState
 * true, suspending, then setting it false; at zero it does nothing.
 */
package app.scan

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ErrorFlashCoroutine(
    private val countState: MutableState<Int>,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (countState.value > 0) {
            // Show for two seconds, then hide again.
            visibleState.value = true
            delay(2_000)
            visibleState.value = false
        }
    }
}
