/*
 * Wraps one suspending load of a shop's service jobs in two forms. One is a suspend function that
 * forwards its shop, timestamp and state holder to loadServiceJobs. The other is a class that
 * captures the same three values and makes that call when it is invoked with a coroutine scope.
 */
package app.repair

import androidx.compose.runtime.MutableState
import kotlinx.datetime.Instant as Timestamp
import app.ui.loadServiceJobs
import pro.elde.app.core.Shop
import pro.elde.app.features.service.ServiceJob

/**
 * Loads the shop's service jobs from a coroutine.
 */
suspend fun RepairSaveCoroutine(appModel: Shop, onDone: Timestamp, statusState: MutableState<ServiceJob?>) {
    // Forwards all three parameters unchanged and in order, so any effect on statusState comes
    // from loadServiceJobs.
    loadServiceJobs(appModel, onDone, statusState)
}

/** [RepairSaveCoroutine] in the launched form (app/account/ui/AccountCallback, kind 13). */
class RepairSaveCoroutine(
    private val shop: Shop,
    private val since: Timestamp,
    private val state: MutableState<ServiceJob?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * With three arguments this call resolves to the top-level suspend function rather than the
     * four-parameter constructor, so invoking the object runs the load.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = RepairSaveCoroutine(shop, since, state)
}
