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
    // Forwards all arguments unchanged to loadServiceJobs, with nothing of its own before or
    // after.
    loadServiceJobs(appModel, onDone, statusState)
}
