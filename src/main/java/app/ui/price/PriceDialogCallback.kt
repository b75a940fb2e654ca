package app.ui.price

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Device

/** The "Ağ fiyatı" row of a device (EditDeviceLambda): opens the network price dialog. */
class PriceDialogCallback(
    private val device: Device,
    private val priceOpen: MutableState<Boolean>,
    private val confirmOpen: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        confirmOpen.value = false
        priceOpen.value = true
    }
}
