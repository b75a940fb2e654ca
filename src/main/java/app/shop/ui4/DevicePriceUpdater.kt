/*
 * Saves a new list price for one device and reports the outcome through callbacks and Compose
 * state. The update asks for the changed row back, so onPriceChange receives the server's copy of
 * the device. On success a message is shown, the callback runs and then onClose runs. Every exit
 * path, including cancellation, sets loading back to false.
 */
package app.shop.ui4

import androidx.compose.runtime.MutableState
import app.shop.FormatUtils
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.core.Device
import accessories.dialogs.ErrorFormatter

class DevicePriceUpdater(
    private val app: AppModel,
    private val price: Double?,
    private val onPriceChange: (Device) -> Unit,
    private val onClose: () -> Unit,
    private val device: Device,
    private val errorMsg: MutableState<String?>,
    private val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** As ShopTaskLambda (kind 11) builds it, with the compiled form's trailing continuation. */
    constructor(app: AppModel, price: Double?, onPriceChange: (Device) -> Unit, onClose: () -> Unit, device: Device, errorMsg: MutableState<String?>, loading: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(app, price, onPriceChange, onClose, device, errorMsg, loading)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // price must be non-null here; otherwise the !! throws inside the try and the generic
            // handler turns it into errorMsg.
            val updated = SupabaseClients.supabase.from("devices").update(
                buildJsonObject { put("list_price", price!!) }
            ) {
                select()
                filter { eq("id", device.id) }
            }.decodeSingle<Device>()
            app.showMessage("Yeni fiyat " + FormatUtils.formatLira(price!!))
            onPriceChange(updated)
            onClose()
        } catch (e: CancellationException) {
            // Loading is cleared before rethrowing, so the spinner stops while cancellation still
            // reaches the caller.
            loading.value = false
            throw e
        } catch (e: Exception) {
            errorMsg.value = ErrorFormatter.format(e)
        }
        loading.value = false
    }
}
