package app.ui.screens

import accessories.dialogs.formatError
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import n6.k_2
import n6.o_2

/**
 * ShopActionTask's kind 1: runs [request] (a compiled suspend (scope, text) call) on the typed [text]; the answer
 * goes into [resultState] and to [onResult], a failure's message into [errorState]; [busyState] (set by the caller)
 * is cleared either way. The last slot (the compiled continuation) is unused.
 */
class RequestRunner(
    private val onResult: k_2<Any?, *>,
    private val request: o_2<*, *, *, *>,
    private val text: String,
    private val resultState: MutableState<Any?>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val answer = (request as suspend (CoroutineScope, String) -> Any?)(scope, text)
            errorState.value = null
            resultState.value = answer
            onResult(answer)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = formatError(e)
        }
        busyState.value = false
    }
}
