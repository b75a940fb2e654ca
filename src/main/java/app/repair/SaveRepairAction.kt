/*
 * Bundles everything needed to save a repair delivery into a no-argument callable. Invoking it
 * clears any earlier error and sets the loading flag. It then launches DeliverRepairSuspend with
 * the captured values plus the error and loading holders.
 */
package app.repair

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel as AppModel
import app.accessories.ui.PaymentMethod
import pro.elde.app.features.service.ServiceJob

// Starts the save in the given scope unless a save is already running.
class SaveRepairAction(
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val appModel: AppModel,
    private val amount: Double,
    private val onGoBack: () -> Unit,
    private val job: ServiceJob,
    private val selectedCustomer: MutableState<PaymentMethod>,
    private val serviceItems: MutableState<String>,
    private val statusState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Repeat invocations do nothing while isLoading stays true, and this class never sets it
        // back to false.
        if (!isLoading.value) {
            // Set before launching, so a second call that arrives before the coroutine starts
            // already sees true.
            isLoading.value = true
            // Clears the last message before the new attempt begins.
            error.value = null
            scope.launch {
                DeliverRepairSuspend(appModel, amount, onGoBack, job, selectedCustomer, serviceItems, statusState, error, isLoading)
            }
        }
    }
}
