/*
 * Function object that forwards a selected device to the stock view model.
 */
package app.shop.ui4

import pro.elde.app.core.Device
import pro.elde.app.core.StockViewModel

class DeviceSelectHandler(
    private val deviceStore: StockViewModel,
    private val kind: Int,
) : (Device) -> Unit {
    override operator fun invoke(device: Device) {
        // Every kind value makes the same updateDevice call.
        when (kind) {
            0 -> deviceStore.updateDevice(device)
            1 -> deviceStore.updateDevice(device)
            2 -> deviceStore.updateDevice(device)
            else -> deviceStore.updateDevice(device)
        }
    }
}
