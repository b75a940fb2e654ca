/*
 * Starts saving a repair intake when invoked as a click handler. It needs a loaded shop with a
 * shopId and a chosen catalog model, and it blocks a second submission through savingState. It
 * clears any earlier error and then launches SaveRepairJob in the given scope with all form
 * states. savingState and errorState are handed to the job as well.
 */
package app.repair

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.shop.IntakeUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.core.CatalogModel

@Suppress("LongParameterList")
internal class SaveIntakeAction(
    private val scope: CoroutineScope,
    private val shopState: State<IntakeUiState>,
    private val catalogModelState: MutableState<CatalogModel?>,
    private val savingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val attachments: SnapshotStateList<Uri>,
    private val context: Context,
    private val client: AppModel,
    private val onClose: () -> Unit,
    private val onDone: (String) -> Unit,
    private val vendorState: MutableState<String>,
    private val locationState: MutableState<List<String>>,
    private val serialNumberState: MutableState<Boolean>,
    private val jobState: MutableState<JobSource>,
    private val statusState: MutableState<String>,
    private val serialState: MutableState<String>,
    private val notesState: MutableState<String>,
    private val photoState: MutableState<String>,
    private val dateState: MutableState<String>,
    private val pendingState: MutableState<String>,
    private val addressState: MutableState<Boolean>,
    private val phoneState: MutableState<java.time.LocalDate>,
    private val emailState: MutableState<String>,
    private val nameState: MutableState<String?>,
    private val shopId: String,
) : () -> Unit {
    /**
     * Each missing precondition returns quietly before savingState is touched, so no saving flag
     * is left set when the shop, its id or the model is absent.
     */
    override operator fun invoke() {
        val currentShop = shopState.value.shop ?: return
        val currentShopId = currentShop.shopId ?: return
        val model = catalogModelState.value ?: return

        // The flag is set synchronously before launch, so a second invocation arriving before the
        // coroutine runs is already rejected here.
        if (savingState.value) return
        savingState.value = true
        errorState.value = null

        // onDone is wrapped so the job's callback gets a job object and only its id is passed on.
        // currentShopId comes from the loaded shop, while shopId is the constructor value.
        scope.launch(
            block = SaveRepairJob(
                attachments,
                context,
                client,
                onClose,
                { job -> onDone(job.id) },
                model,
                vendorState,
                locationState,
                serialNumberState,
                jobState,
                statusState,
                serialState,
                notesState,
                photoState,
                dateState,
                pendingState,
                addressState,
                phoneState,
                emailState,
                nameState,
                currentShopId,
                shopId,
                errorState,
                savingState,
            ),
        )
    }
}
