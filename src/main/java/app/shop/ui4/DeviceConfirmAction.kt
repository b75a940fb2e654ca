/*
 * Marks one device as confirmed on the network for a shop. It sets the loading flag, sends the
 * confirmation through NetworkApi, then stamps the device in the store with the current time and
 * shows a message. If the network call throws, it shows the formatted error and returns before any
 * local change, so the store records a confirmation only after confirmStock returns normally. The
 * class wraps the same call as a suspend lambda on a CoroutineScope so it can be launched.
 */
package app.shop.ui4

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import app.shop.ui2.NetworkApi
import kotlinx.datetime.Clock
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

internal suspend fun deviceConfirmAction(
    shop: Shop,
    device: Device,
    store: StockViewModel,
    messages: ShopViewModel,
    loading: MutableState<Boolean>
) {
    loading.value = true
    try {
        // Only this device's id is sent, as a one-element list, with an empty second list.
        NetworkApi.confirmStock(shop.shopId, listOf(device.id), emptyList())
    } catch (e: Exception) {
        messages.showMessage(ErrorFormatter.describe(e))
        // The early return skips the reset at the end, so loading must be cleared here.
        loading.value = false
        return
    }
    try {
        val at = Clock.System.now()
        store.updateDevice(device.copy(networkConfirmedAt = at))
        messages.showMessage("Teyit edildi · ağda yeniden görünüyor")
    } catch (e: Exception) {
        messages.showMessage(ErrorFormatter.describe(e))
    }
    loading.value = false
}

/** The compiled callers' form of [deviceConfirmAction] (ShopActionRunner kind 11): a launchable block; [completion] is unused. */
class DeviceConfirmAction(
    private val shop: Shop,
    private val device: Device,
    private val store: StockViewModel,
    private val messages: ShopViewModel,
    private val loading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = deviceConfirmAction(shop, device, store, messages, loading)
}
