/*
 * Turns a device save into a click callback that acts only when the device is flagged unverified;
 * otherwise a click does nothing.
 */
package app.ui.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.screens.SaveDeviceJob as SaveDeviceTask
import androidx.compose.runtime.MutableState
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.core.Device
import pro.elde.app.core.StockViewModel as StockStore

internal class SaveDeviceAction(private val unverified: Boolean, private val scope: CoroutineScope, private val savingState: MutableState<Boolean>, private val device: Device, private val editedDevice: Device, private val isNew: Boolean, private val stockStore: StockStore?, private val appModel: AppModel?, private val onFinish: Function1<Device, Unit>, private val priceState: MutableState<String?>, private val confirmState: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        if (this.unverified) {
            // Set before the launch, so the flag is already true when the job starts. The job gets
            // both device copies, the shared states and the same savingState.
            this.savingState.value = true
            this.scope.launch(block = SaveDeviceTask(this.device, this.editedDevice, this.isNew, this.stockStore, this.appModel, this.onFinish, this.priceState, this.confirmState, this.savingState, null))
        }
    }
}
