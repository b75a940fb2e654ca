package app.repair

import accessories.dialogs.putStringOrNull
import accessories.dialogs.toUserMessage
import androidx.compose.runtime.MutableState
import app.branches.ui.client
import app.branches.ui.rpc
import app.shop.SupabaseClients
import app.ui.loadServiceJob as fetchServiceJob
import app.ui.putString
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.buildJsonObject
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.features.service.ServiceJob

/**
 * Records a repair status for one job through the set_repair_status RPC, then reloads the job into
 * the given states. Failures are shown through errorState rather than thrown.
 */
internal suspend fun submitRepairJob(
    jobId: String,
    intake: RepairIntakeModel,
    location: JobSource?,
    vendor: String?,
    viewModel: AppModel,
    loadingState: MutableState<Boolean>,
    jobState: MutableState<ServiceJob?>,
    errorState: MutableState<String?>,
) {
    loadingState.value = true
    try {
        val supabaseClient = SupabaseClients.supabase.client()
        val params =
            buildJsonObject {
                putString("p_job", jobId)
                putString("p_status", intake.code)
                putStringOrNull("p_location", location?.code)
                putStringOrNull("p_vendor", vendor)
            }
        // The job is fetched only after the RPC returns, so the reloaded state reflects the new
        // status.
        rpc(supabaseClient, "set_repair_status", params)
        fetchServiceJob(jobId, jobState, errorState)
        viewModel.showMessage(intake.message)
    } catch (caught: CancellationException) {
        loadingState.value = false
        throw caught
    } catch (caught: Exception) {
        // Any exception but a cancellation, including one from the reload or the message, ends up
        // here; the loading flag is still cleared below.
        errorState.value = caught.toUserMessage()
    }
    loadingState.value = false
}

/** [submitRepairJob] as ShopActionTask launches it: a job object; the last slot (the compiled continuation) is unused. */
class SubmitRepairJob(
    private val jobId: String,
    private val intake: RepairIntakeModel,
    private val location: JobSource?,
    private val vendor: String?,
    private val viewModel: AppModel,
    private val loadingState: MutableState<Boolean>,
    private val jobState: MutableState<ServiceJob?>,
    private val errorState: MutableState<String?>,
    unused: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        submitRepairJob(jobId, intake, location, vendor, viewModel, loadingState, jobState, errorState)
}
