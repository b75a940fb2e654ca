/*
 * Turns a device's network sharing on or off. It sets loading, calls NetworkApi.setDeviceShared,
 * and on success writes the new shared flag and confirmation time into the store. A failed call
 * shows the error, clears loading and leaves the store unchanged.
 */
package app.shop.ui4

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import app.shop.ui2.NetworkApi
import kotlinx.datetime.Clock
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

internal suspend fun deviceOnlineUpdate(
    device: Device,
    isOnline: Boolean,
    store: StockViewModel,
    messages: ShopViewModel,
    loading: MutableState<Boolean>
) {
    loading.value = true
    try {
        NetworkApi.setDeviceShared(device.id, isOnline)
    } catch (e: Exception) {
        messages.showMessage(ErrorFormatter.describe(e))
        loading.value = false
        return
    }
    try {
        // Erişimi AÇMAK da onay sayar; zaten paylaşımda olan ya da kapatılan
        // cihaz zaman damgasını korur.
        val confirmedAt = when {
            // The check is != true, so a device whose networkShared is null counts as not yet
            // shared and gets a new time.
            isOnline && device.networkShared != true -> Clock.System.now()
            else -> device.networkConfirmedAt
        }
        store.updateDevice(device.copy(networkShared = isOnline, networkConfirmedAt = confirmedAt))
    } catch (e: Exception) {
        messages.showMessage(ErrorFormatter.describe(e))
    }
    loading.value = false
}
