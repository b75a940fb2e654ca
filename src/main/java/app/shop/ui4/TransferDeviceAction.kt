/*
 * Moves a device to another shop by calling the transfer_device database function through the
 * Supabase Postgrest client, passing the device id and the target shop id. It is a suspend
 * function value. It sets sending while the call runs. On success it posts a message through the
 * ShopViewModel and calls onDone. On any Exception it stores a readable text in errorState
 * instead.
 */
package app.shop.ui4

import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients as Backend
import accessories.dialogs.ErrorFormatter as ErrorMessages
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

class TransferDeviceAction(
    private val shopContext: ShopViewModel,
    private val shop: Shop,
    private val onDone: () -> Unit,
    private val sending: MutableState<Boolean>,
    private val device: Device,
    private val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** ShopActionTask's shape: the last slot (the compiled continuation) is unused. */
    constructor(shopContext: ShopViewModel, shop: Shop, onDone: Function0<*>, sending: MutableState<Boolean>, device: Device, errorState: MutableState<String?>, unused: Any?) :
        this(shopContext, shop, { onDone(); Unit }, sending, device, errorState)

    override suspend fun invoke(scope: CoroutineScope) {
        sending.value = true
        try {
            Backend.client.postgrest.rpc(
                "transfer_device",
                buildJsonObject {
                    put("p_device", device.id)
                    put("p_to", shop.id)
                },
            )
            // The message and onDone run only if the RPC returned without throwing, and the
            // message is shown first.
            shopContext.showMessage("${shop.name} şubesine gönderildi")
            onDone()
        } catch (e: Exception) {
            errorState.value = ErrorMessages.describe(e)
        }
        // sending is set back to false after both success and a caught failure, so a button that
        // depends on it is released either way.
        sending.value = false
    }
}
