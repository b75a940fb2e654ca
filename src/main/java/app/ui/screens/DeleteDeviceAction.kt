package app.ui.screens

import androidx.compose.runtime.MutableState
import accessories.dialogs.formatError
import app.dratevo.ui.DrateVo
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import app.shop.SupabaseClients

/**
 * Deletes the device row, removes the device from the local stock, then reports
 * success or stores the error message.
 */
class DeleteDeviceAction(
    private val device: Device,
    private val deviceService: StockViewModel,
    private val notifier: ShopViewModel,
    private val onDeleted: () -> Unit,
    private val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** ShopActionTask's shape: the last slot (the compiled continuation) is unused. */
    constructor(device: Device, deviceService: StockViewModel, notifier: ShopViewModel, onDeleted: Function0<*>, errorState: MutableState<String?>, unused: Any?) :
        this(device, deviceService, notifier, { onDeleted(); Unit }, errorState)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The row is deleted first. If this throws, photos and local stock stay untouched and
            // only the error is shown.
            SupabaseClients.supabase.from("devices").delete {
                filter { eq("id", device.id) }
            }

            // A failure here or below still leaves the database row already deleted, with the
            // message stored in errorState.
            DrateVo.deleteAllPhotos(device)

            deviceService.removeDevice(device.id)

            notifier.showMessage("${device.model} silindi")

            onDeleted()
        } catch (e: Exception) {
            // onDeleted runs only when every step before it succeeded.
            errorState.value = formatError(e)
        }
    }
}
