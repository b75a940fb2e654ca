/*
 * Handles the confirm button of a device hidden for being unconfirmed. When clicked, it starts
 * deviceConfirmAction in the given scope with the shop, the device, both view models and the
 * saving flag.
 */
package app.ui.device

import androidx.compose.runtime.MutableState
import app.shop.ui4.deviceConfirmAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/** The "Teyit et" button of a device hidden for not being confirmed (EditDeviceLambda): confirms it (deviceConfirmAction). */
class ConfirmDeviceAction(
    private val scope: CoroutineScope,
    private val shop: Shop,
    private val device: Device,
    private val store: StockViewModel?,
    private val model: ShopViewModel?,
    private val saving: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // If either view model is null, the click does nothing and saving is left as it is.
        val store = store ?: return
        val model = model ?: return
        // The confirmation runs in a coroutine, so invoke returns before it finishes.
        scope.launch { deviceConfirmAction(shop, device, store, model, saving) }
    }
}
