/*
 * Handles the reserve confirm click by checking and resetting UI state, then launching
 * ReserveDeviceJob in the given scope. Every sheet state and both view models go to that job
 * unchanged, with the launched coroutine as its scope.
 */
package actions

import androidx.compose.runtime.MutableState
import app.shop.ui4.ReserveDeviceJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/** The reserve sheet's confirm button: reserves the device for the customer, with the deposit, unless a reserve is running. */
class ReserveDeviceClick(
    private val scope: CoroutineScope,
    private val stock: StockViewModel,
    private val shop: ShopViewModel,
    private val onDone: () -> Unit,
    private val busy: MutableState<Boolean>,
    private val deposit: Double?,
    private val customerName: MutableState<String>,
    private val customerPhone: MutableState<String>,
    private val device: Device,
    private val error: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // This click never sets `busy` itself, so a second tap does nothing only once the job has
        // raised it.
        if (busy.value) return
        // Clears the previous attempt's message before the new one starts.
        error.value = null
        @Suppress("UNCHECKED_CAST")
        scope.launch {
            // `error` is widened to MutableState<Any?> because that is the type the job's
            // parameter takes.
            ReserveDeviceJob(stock, shop, onDone, busy, deposit, customerName, customerPhone, device, error as MutableState<Any?>)(this)
        }
    }
}
