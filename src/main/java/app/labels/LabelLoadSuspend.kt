package app.labels

import accessories.dialogs.errorMessage
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.branches.ui.printPoolRange
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * Prints the pool labels numbered [from] to [to] (inclusive), as ActionLambda2 launches it once it has cleared the
 * messages and set the pending count: on success the printed count reaches the pending one and a message says how many
 * went to the printer; a failure goes to [errorState]. [loading] is cleared either way.
 */
class LabelLoadSuspend(
    private val start: Int,
    private val end: Int,
    private val context: Context,
    private val refreshing: MutableState<*>,
    private val statusState: MutableState<String?>,
    private val from: Int,
    private val to: Int,
    private val loadingFlag: MutableState<*>,
    private val printed: MutableIntState,
    private val deleting: MutableState<*>,
    private val errorState: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            printPoolRange(context, from, to)
            printed.intValue = to - from + 1
            statusState.value = "${to - from + 1} etiket yazıcıya gönderildi"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = errorMessage(e)
        } finally {
            loading.value = false
        }
    }
}
