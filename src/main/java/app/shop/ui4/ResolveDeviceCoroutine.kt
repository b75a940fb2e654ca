/*
 * Loads the shop's stock when deviceId is missing from the current device list.
 */
package app.shop.ui4

import androidx.compose.runtime.State
import app.shop.IntakeUiState
import app.shop.ShopState
import pro.elde.app.core.StockViewModel

internal suspend fun ResolveDeviceCoroutine(
    devicesState: State<ShopState>,
    deviceId: String,
    shopState: State<IntakeUiState>,
    deviceStore: StockViewModel,
) {
    val device = devicesState.value.devices.any { it.id == deviceId }
    if (!device) {
        // With no shop or no shopId, the load is skipped.
        val s = shopState.value.shop ?: return
        deviceStore.loadStock(s.shopId ?: return)
    }
}
