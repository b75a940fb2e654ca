/*
 * Handles a device's network-sharing switch as a function object. When called with the switch's
 * new value, it starts deviceOnlineUpdate in the given scope with the device, both view models and
 * the saving flag.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.shop.ui4.deviceOnlineUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/** A device's "Ağda göster" switch (EditDeviceLambda): shares or hides the device on the network (deviceOnlineUpdate). */
class DeviceStoreCallback(
    private val scope: CoroutineScope,
    private val device: Device,
    private val store: StockViewModel?,
    private val model: ShopViewModel?,
    private val saving: MutableState<Boolean>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(shared: Boolean) {
        // If either view model is null, the toggle does nothing: no coroutine starts and saving is
        // left as it is.
        val store = store ?: return
        val model = model ?: return
        // The update runs in a coroutine, so invoke returns before it finishes.
        scope.launch { deviceOnlineUpdate(device, shared, store, model, saving) }
    }
}
