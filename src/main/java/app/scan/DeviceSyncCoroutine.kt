package app.scan

import androidx.compose.runtime.MutableState
import app.ui.loadSaleRow
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel

/** Reloads the sale row of [device] into [sync]. */
suspend fun deviceSyncCoroutine(
    device: Device,
    s: ShopViewModel,
    sync: MutableState<Any?>,
) {
    // Writes the reloaded row into sync and returns nothing itself.
    loadSaleRow(s, sync, device)
}
