/*
 * Wraps the legal consent's accept step as a suspend function of a coroutine scope, which runs
 * AcceptLegalRequestFlow with the stored callback, states and status.
 */
package app.auth

import androidx.compose.runtime.MutableState
import app.functions.Callback
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.LegalStatus
import kotlin.coroutines.Continuation

/** The legal consent's "Kabul ediyorum" as app/account/ui/AccountCallback (kind 2) launches it: [AcceptLegalRequestFlow]. */
@Suppress("UNCHECKED_CAST")
class AcceptLegalCoroutine(
    private val onAccepted: Callback,
    private val loading: MutableState<*>,
    private val error: MutableState<*>,
    private val status: LegalStatus,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not read. Loading and error are cast unchecked to Boolean and String?
     * states, so the flow expects them to hold those types.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        AcceptLegalRequestFlow({ onAccepted() }, loading as MutableState<Boolean>, error as MutableState<String?>, status).run()
}
