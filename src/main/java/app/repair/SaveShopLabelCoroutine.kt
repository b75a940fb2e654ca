/*
 * Wraps one call to fetchServiceJob as a suspend function of a CoroutineScope, so it can be handed
 * to a coroutine launcher; invoking it passes the stored text and both mutable states on and does
 * not use the scope.
 */
package app.repair

import androidx.compose.runtime.MutableState
import app.ui.loadServiceJob as fetchServiceJob
import kotlinx.coroutines.CoroutineScope

/** [text] ve iki durumu [fetchServiceJob]'a ileten coroutine gövdesi. */
class SaveShopLabelCoroutine(
    private val first: MutableState<pro.elde.app.features.service.ServiceJob?>,
    private val second: MutableState<String?>,
    private val text: String,
) : suspend (CoroutineScope) -> Unit {
    /** The launched form (app/account/ui/AccountCallback, kind 12). */
    constructor(first: MutableState<pro.elde.app.features.service.ServiceJob?>, second: MutableState<String?>, completion: kotlin.coroutines.Continuation<*>?, text: String) : this(first, second, text)

    override suspend fun invoke(scope: CoroutineScope) {
        // Arguments go in the order text, first, second, not the constructor's order.
        fetchServiceJob(text, first, second)
    }
}
