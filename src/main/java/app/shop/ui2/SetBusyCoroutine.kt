/*
 * Runs a suspend action on one network item while a busy flag is raised. The flag is set before
 * the call and lowered in a finally block.
 */
package app.shop.ui2

import app.callbacks.SuspendCallback1 as SuspendCallback
import androidx.compose.runtime.MutableState
import pro.elde.app.features.network.NetworkItem

internal class SetBusyCoroutine(
    private val action: SuspendCallback,
    private val item: NetworkItem,
    private val busy: MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launched form (app/account/ui/AccountCallback, kind 7). */
    constructor(action: SuspendCallback, item: NetworkItem, busy: MutableState<Boolean>, completion: kotlin.coroutines.Continuation<*>?) : this(action, item, busy)

    /**
     * The scope argument is ignored, and the call delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * Busy is reset when the action ends, even if it throws.
     */
    suspend operator fun invoke() {
        busy.value = true
        try {
            action.invoke(item)
        } finally {
            busy.value = false
        }
    }
}
