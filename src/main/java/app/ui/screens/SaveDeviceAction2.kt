/*
 * Implements the edit form's save. SaveDeviceAction2 does the remote writes and the local
 * publishing, and SaveDeviceJob builds one only when both services are present. The steps run in a
 * fixed order: clear the old error, update the row, set the purchase price, then update local
 * stock and shared state and call onSaved. Local state changes only after every remote call has
 * returned, and savingState is cleared on success, on a caught failure and on cancellation.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import accessories.dialogs.formatError
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import app.shop.ui4.SharedStates
import app.shop.DeviceCondition
import shared.DeviceStatus
import app.shop.InvoiceType
import app.shop.SupabaseClients

/**
 * Writes the edited fields to the `devices` row of the original device (skipped when
 * nothing changed), optionally sets the purchase price through `set_purchase_price`,
 * then publishes the saved device locally.
 */
class SaveDeviceAction2(
    private val device: Device,
    private val editedDevice: Device,
    private val priceEditable: Boolean,
    private val deviceService: StockViewModel,
    private val notifier: ShopViewModel,
    private val onSaved: (Device) -> Unit,
    private val errorState: MutableState<String?>,
    private val priceText: MutableState<String>,
    private val savingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing the error first keeps a message from an earlier attempt from staying visible
        // after a retry.
        errorState.value = null
        try {
            // An unchanged edit makes no update request; the original device is used as the saved
            // result, and the price step below still runs.
            val saved = if (editedDevice == device) {
                device
            } else {
                val body = buildJsonObject {
                    put("imei", editedDevice.imei)
                    put("imei2", editedDevice.imei2)
                    put("brand", editedDevice.brand)
                    put("model", editedDevice.model)
                    put("model_id", editedDevice.modelId)
                    put("storage_gb", editedDevice.storageGb)
                    put("color", editedDevice.color)
                    // Every condition other than NEW is written as "used".
                    put("condition", if (editedDevice.condition == DeviceCondition.NEW) "new" else "used")
                    put("battery_health", editedDevice.batteryHealth)
                    put("accessories", editedDevice.accessories)
                    put("warranty", editedDevice.warranty)
                    put("warranty_type", editedDevice.warrantyType)
                    put("warranty_until", editedDevice.warrantyUntil)
                    // A null invoice type is sent as JSON null; CUSTOMER becomes "customer" and
                    // any other type becomes "named".
                    put(
                        "invoice_type",
                        editedDevice.invoiceType?.let { if (it == InvoiceType.CUSTOMER) "customer" else "named" }
                    )
                    put("abroad", editedDevice.abroad ?: false)
                    put("description", editedDevice.description)
                    put("list_price", editedDevice.listPrice)
                    put("network_price", editedDevice.networkPrice)
                    val status = editedDevice.status
                    // Sold and removed states are not written from here.
                    if (status != DeviceStatus.SOLD && status != DeviceStatus.REMOVED) {
                        // Leaving the key out keeps the row's current status, so saving a sold or
                        // removed device does not change its status.
                        put("status", status.value)
                    }
                }
                // select() makes the update return the changed row, and that server copy, not
                // editedDevice, becomes the saved device.
                SupabaseClients.supabase.from("devices").update(body) {
                    select()
                    filter { eq("id", device.id) }
                }.decodeSingle<Device>()
            }

            // The RPC targets the original device id and runs only after the row update has
            // succeeded, so a failed update also skips the price.
            if (priceEditable) {
                // "1.250,00 ₺" -> 1250.0; the decimal part is dropped.
                val price = priceText.value
                    .replace("₺", "")
                    .replace(" ", "")
                    .substringBefore(',')
                    .replace(".", "")
                    .toDoubleOrNull()
                    ?.takeIf { it >= 0.0 }
                // Text that does not parse, such as "abc", or a negative result, such as "-5"
                // giving -5.0, skips the call without setting an error.
                if (price != null) {
                    SupabaseClients.supabase.postgrest.rpc("set_purchase_price", buildJsonObject {
                        put("p_device", device.id)
                        put("p_price", price)
                    })
                }
            }

            deviceService.updateDevice(saved)
            SharedStates.nullState.value = saved
            notifier.showMessage("Kaydedildi")
            onSaved(saved)
        } catch (e: CancellationException) {
            // This catch must come first: CancellationException is an Exception, so the general
            // catch would otherwise swallow it and stop cancellation from propagating.
            savingState.value = false
            throw e
        } catch (e: Exception) {
            // On any other failure, onSaved is not called and no local state changes, even if the
            // row update had already succeeded before the price call failed.
            errorState.value = formatError(e)
        }

        savingState.value = false
    }
}

/**
 * The edit form's save as the compiled-form clicks start it (DeviceActionRunner2, and SaveDeviceAction as
 * SaveDeviceTask): [SaveDeviceAction2] itself, with its error line and the purchase price's text; the trailing
 * continuation is the compiled form's and is not used.
 */
class SaveDeviceJob(
    device: Device,
    editedDevice: Device,
    priceEditable: Boolean,
    private val deviceService: StockViewModel?,
    private val notifier: ShopViewModel?,
    onSaved: (Device) -> Unit,
    errorState: MutableState<String?>,
    priceText: MutableState<String>,
    private val savingState: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Built once at construction; it is null when either service is missing.
     */
    private val save = if (deviceService != null && notifier != null) {
        SaveDeviceAction2(device, editedDevice, priceEditable, deviceService, notifier, onSaved, errorState, priceText, savingState)
    } else null

    override suspend fun invoke(scope: CoroutineScope) {
        // invoke returns Unit, so the run block executes only when no save was built, and in that
        // case it just clears the saving flag.
        save?.invoke(scope) ?: run { savingState.value = false }
    }
}
