package app.shop.ui4

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import app.shop.ui2.NetworkApi.Companion.updateDevicePrice as setPrice
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/**
 * Save (or clear) a device's network price, update the stored record and show a message
 * on success or error.
 */
class SaveDevicePriceJob(
    val device: Device,
    val price: Double?,
    val deviceRepository: StockViewModel,
    val notifier: ShopViewModel,
    val busyState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** ShopActionTask's shape: the last slot (the compiled continuation) is unused. */
    constructor(device: Device, price: Double?, deviceRepository: StockViewModel, notifier: ShopViewModel, busyState: MutableState<Boolean>, unused: Any?) :
        this(device, price, deviceRepository, notifier, busyState)

    override suspend fun invoke(scope: CoroutineScope) {
        busyState.value = true
        try {
            // The remote price is written first, so the local record only changes once that write
            // has returned without throwing.
            setPrice(device.id, price)
            deviceRepository.updateDevice(device.copy(networkPrice = price))
            notifier.showMessage(if (price == null) "Ağ fiyatı kaldırıldı" else "Ağ fiyatı kaydedildi")
        } catch (e: Exception) {
            // Any failure in either step ends up here, and the local record keeps its old price.
            notifier.showMessage(ErrorFormatter.format(e))
        }
        // Runs on both paths, but only for exceptions caught above; cancellation still propagates
        // as an exception and would skip it.
        busyState.value = false
    }
}
