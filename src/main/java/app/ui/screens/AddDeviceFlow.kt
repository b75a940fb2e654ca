/*
 * Submits the add-device form. It reads each field from the Compose states it was given and
 * creates the device through the add_device RPC. It then enriches that record step by step: a
 * separate update of the devices row, then one upload per photo, each step replacing the working
 * Device with the copy the server returns. Failures in these follow-up steps, in label linking and
 * in EAN learning only add notes to the final message, while an uncaught failure ends in
 * errorState. invoke must run in a coroutine and calls finishSubmit on busyState when it ends.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.dratevo.ui.LocalImage
import app.scan.ScanRepository as LabelLinker
import app.ui.screens.AddPrefill
import app.shop.DeviceCondition
import app.shop.InvoiceType
import app.shop.PhotoRepository
import app.shop.SupabaseClients
import labels.DataSource as DeviceKind
import accessories.dialogs.errorMessage
import app.ui.parsePrice
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.belrotix.LabelStore
import pro.elde.app.features.stock.StockAddSwitch

/**
 * Keeps nothing of its own between calls: form values are read from the passed MutableStates when
 * invoke runs, and results leave through errorState, stockViewModel, shopViewModel and
 * onDeviceSaved.
 */
class AddDeviceFlow(
    private val shop: Shop,
    private val photos: SnapshotStateList<LocalImage>,
    private val context: Context,
    private val stockViewModel: StockViewModel,
    private val labelStore: LabelStore,
    private val prefill: AddPrefill,
    private val stockAddSwitch: StockAddSwitch?,
    private val shopViewModel: ShopViewModel,
    private val onDeviceSaved: (Device) -> Unit,
    private val errorState: MutableState<String?>,
    private val model: CatalogModel,
    private val imeiState: MutableState<String>,
    private val conditionState: MutableState<DeviceCondition>,
    private val storageState: MutableState<Int?>,
    private val colorState: MutableState<String>,
    private val batteryState: MutableState<String>,
    private val accessoriesState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val listPriceState: MutableState<String>,
    private val purchasePriceState: MutableState<String>,
    private val imei2State: MutableState<String>,
    private val networkSharedState: MutableState<Boolean>,
    private val warrantyTypeState: MutableState<String?>,
    private val warrantyDateState: MutableState<LocalDate?>,
    private val priceTextState: MutableState<String>,
    private val invoiceTypeState: MutableState<InvoiceType?>,
    private val abroadState: MutableState<Boolean>,
    private val labelsState: MutableState<Set<String>>,
    private val labelCodeState: MutableState<String?>,
    private val labelKindState: MutableState<String>,
    private val busyState: MutableState<Boolean>,
) {
    suspend fun invoke() {
        val modelId = model.id
        // Clearing first means an error from an earlier attempt vanishes as soon as a retry
        // begins.
        this.errorState.value = null
        try {
            val rpcParams = buildJsonObject {
                put("p_shop", shop.shopId)
                val imeiValue = imeiState.value
                // Blank optional text is sent as JSON null instead of an empty string, so the RPC
                // gets no value for that field.
                put("p_imei", if (imeiValue.isBlank()) null else imeiValue)
                put("p_brand", model.brand)
                put("p_model", model.name)
                // Every condition other than NEW is sent as "used".
                put("p_condition", if (conditionState.value == DeviceCondition.NEW) "new" else "used")
                put("p_model_id", modelId)
                put("p_storage_gb", storageState.value)
                val color = colorState.value.trim()
                put("p_color", if (color.isBlank()) null else color)
                // Battery is sent only for USED devices. Non-numeric text gives null and values
                // above 100 are clamped, so "105" becomes 100.
                val battery = if (conditionState.value == DeviceCondition.USED) batteryState.value.toIntOrNull()?.let { raw -> if (raw > 100) 100 else raw } else null
                put("p_battery_health", battery)
                val accessories = accessoriesState.value.trim()
                put("p_accessories", if (accessories.isBlank()) null else accessories)
                val description = descriptionState.value.trim()
                put("p_description", if (description.isBlank()) null else description)
                put("p_list_price", parsePrice(listPriceState.value))
                // Purchase price is sent only for shops that track it; otherwise it is null
                // whatever the user typed.
                put("p_purchase_price", if (shop.tracksPurchasePrice) parsePrice(purchasePriceState.value) else null)
                val imei2Value = imei2State.value
                put("p_imei2", if (imei2Value.isBlank()) null else imei2Value)
                // When the network is disabled the flag is sent as null, not false.
                val networkShared: Boolean? = if (shop.networkEnabled) networkSharedState.value else null
                put("p_network_shared", networkShared)
            }
            // The returned row becomes the working device, which later steps replace with newer
            // server copies.
            var device = SupabaseClients.client.postgrest.rpc("add_device", rpcParams).decodeAs<Device>()

            // Warranty counts only when both type and date are set; with just one of them, neither
            // is sent.
            val hasWarranty = warrantyTypeState.value != null && warrantyDateState.value != null
            var warrantyFailed = false
            // Lira amount: drop the currency sign, spaces, the decimal part and thousands dots
            val networkPrice: Double? = if (shop.networkEnabled && networkSharedState.value) {
                // Example: "₺12.500,75" becomes "12.500,75", then "12.500", then "12500", giving
                // 12500.0. Zero, negative or unparsable text yields null, so no network price is
                // saved.
                priceTextState.value
                    .replace("\u20ba", "")
                    .replace(" ", "")
                    .substringBefore(',')
                    .replace(".", "")
                    .toDoubleOrNull()
                    ?.takeIf { it >= 0.0 }
                    ?.takeIf { it > 0.0 }
            } else {
                null
            }
            // The patch is sent only when at least one of its fields has something to store.
            if (hasWarranty || invoiceTypeState.value != null || abroadState.value || networkPrice != null) {
                val current = device
                // Warranty/invoice fields are saved separately; on failure the device is kept as created
                device = runCatching {
                    val patch = buildJsonObject {
                        put("warranty_type", if (hasWarranty) warrantyTypeState.value else null)
                        put("warranty_until", if (hasWarranty) warrantyDateState.value.toString() else null)
                        val invoiceType = invoiceTypeState.value
                        // A null invoice type sends null; CUSTOMER maps to "customer" and every
                        // other type to "named".
                        put("invoice_type", if (invoiceType != null) (if (invoiceType == InvoiceType.CUSTOMER) "customer" else "named") else null)
                        // An unchecked abroad box is sent as null rather than false.
                        put("abroad", if (abroadState.value) true else null)
                        put("network_price", networkPrice)
                    }
                    SupabaseClients.client.from("devices").update(patch) {
                        select()
                        // select() makes the update return the changed row. first() throws on an
                        // empty result, and getOrElse then treats that like any other failure.
                        filter { eq("id", current.id) }
                    }.decodeList<Device>().first()
                }.getOrElse {
                    // Cancellation is rethrown so a cancelled coroutine is not recorded as a
                    // failed warranty save.
                    if (it is CancellationException) throw it
                    warrantyFailed = true
                    current
                }
            }

            var failedPhotos = 0
            // toList copies the list, so changes to the state list during uploads do not disturb
            // the loop.
            for (photo in photos.toList()) {
                // Unreadable photos are counted as failures and never uploaded.
                val bytes = PhotoRepository.readBytes(context, photo.uri)
                if (bytes == null) {
                    failedPhotos++
                    continue
                }
                val current = device
                // Each upload gets the latest device and returns an updated one, so the uploads
                // run one after another.
                device = runCatching { PhotoRepository.upload(bytes, current) }.getOrElse {
                    if (it is CancellationException) throw it
                    failedPhotos++
                    current
                }
            }

            // The device enters the stock list even if the patch or some photos failed.
            stockViewModel.addDevice(device)
            if (labelsState.value.isNotEmpty()) {
                // Label-setting problems are reported through the message callback, not thrown
                // here.
                labelStore.setLabels(DeviceKind.DEVICE, device.id, labelsState.value) { shopViewModel.showMessage(it) }
            }
            // The first entry is the headline, and every later entry is a note about a partial
            // failure.
            val messages = mutableListOf("Sto\u011fa eklendi")
            if (warrantyFailed) {
                messages.add("garanti/fatura kaydedilemedi, D\u00fczenle'den tekrar girin")
            }
            if (failedPhotos > 0) {
                messages.add("$failedPhotos foto\u011fraf y\u00fcklenemedi")
            }
            val labelCode = labelCodeState.value
            if (labelCode != null) {
                val labelMessage = try {
                    // A link failure becomes a note with the error text instead of ending the
                    // save.
                    LabelLinker.link(device.id, labelCode, labelKindState.value, false, false)
                    "etiket ba\u011fland\u0131"
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    "etiket ba\u011flanamad\u0131: " + errorMessage(e)
                }
                messages.add(labelMessage)
            }
            // A headline with two notes reads "headline · note1 · note2".
            val summary = messages.joinToString(" \u00b7 ")

            val ean = prefill.ean
            if (ean != null) {
                // Best effort: failures while learning the EAN are ignored
                runCatching {
                    val eanParams = buildJsonObject {
                        put("p_ean", ean)
                        put("p_model", modelId)
                        put("p_storage_gb", storageState.value)
                        val color = colorState.value
                        put("p_color", if (color.isBlank()) null else color)
                    }
                    SupabaseClients.client.postgrest.rpc("learn_ean", eanParams)
                }.onFailure { if (it is CancellationException) throw it }
            }

            val addSwitch = stockAddSwitch
            // The addSwitch handler gets only the notes after the headline; when it reports true, it
            // takes over and the default message and callback are skipped.
            if (addSwitch == null || !addSwitch.onSaved(messages.drop(1))) {
                shopViewModel.showMessage(summary)
                onDeviceSaved(device)
            }
        } catch (e: CancellationException) {
            // The throw skips the finishSubmit call after the try, so it has to run here before
            // the rethrow.
            finishSubmit(busyState)
            throw e
        } catch (e: Exception) {
            // This catches any uncaught failure from add_device or a later step, so the device may
            // already exist when an error is shown.
            this.errorState.value = errorMessage(e)
        }
        // Reached both after success and after an error has been stored.
        finishSubmit(busyState)
    }
}
