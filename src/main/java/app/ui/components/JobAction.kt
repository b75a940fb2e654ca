package app.ui.components

import androidx.compose.runtime.MutableState
import pro.elde.app.features.service.ServiceJob

/**
 * A service job's "Dış serviste" (app/ui/screens/ShopScreenContent's variant 4, kind 27): the actions close and the
 * outside service's name is asked for, starting from the one the job holds (as the job's "Not" starts its note draft).
 */
class JobAction(
    private val job: ServiceJob,
    showActions: MutableState<*>,
    vendorDraft: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST") private val showActions = showActions as MutableState<Boolean>
    @Suppress("UNCHECKED_CAST") private val vendorDraft = vendorDraft as MutableState<String?>

    override fun invoke() {
        showActions.value = false
        vendorDraft.value = job.vendor ?: ""
    }
}
