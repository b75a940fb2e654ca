/*
 * Checks and saves a shop's settings form. For owners it builds an update holding only the shop
 * columns that changed and sends it to the shops table. For any user it then stores a changed
 * search query through saveProfile. On success it refreshes access, shows a confirmation and calls
 * onSaved; on failure it fills the error state instead.
 */
package app.shop.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.shop.SupabaseClients as NetworkProvider
import app.auth.StaffCodeApi as BusinessSetupScreens
import accessories.dialogs.ErrorFormatter
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

suspend fun SaveShopSettings(
    isOwner: Boolean,
    initialFee: String,
    viewModel: ShopViewModel,
    onSaved: () -> Unit,
    isSaving: MutableState<Boolean>,
    error: MutableState<String?>,
    feeField: State<String>,
    shop: Shop,
    nameField: MutableState<String>,
    phoneField: MutableState<String>,
    addressField: MutableState<String>,
    accessoriesEnabledField: MutableState<Boolean>,
    repairEnabledField: MutableState<Boolean>,
    warrantyMonthsField: MutableState<Int?>,
    savedWarrantyMonthsField: MutableState<Int?>,
    searchQueryField: MutableState<String>,
    lastSearchQueryField: MutableState<String?>
) {
    // The saving flag is cleared after both success and failure, since every exception but a
    // cancellation (which clears it itself) is caught above it.
    isSaving.value = true
    error.value = null
    try {
        val fee = feeField.value.replace(',', '.').toDoubleOrNull()
        // The fee limit applies only when an owner changed the fee: "25" or "20,5" parses to 25.0
        // or 20.5 and is rejected, while text that does not parse yields null and passes.
        if ((isOwner && (!java.util.Objects.equals(feeField.value, initialFee))) && (fee != null && (fee > 20.0))) {
            throw IllegalArgumentException("Komisyon oran\u0131 en fazla %20 olabilir.")
        }
        if (isOwner) {
            val json = mutableMapOf<String, JsonElement>()
            // Name, phone and address are sent together as soon as any of them differs from the saved shop
            if (!(nameField.value == shop.name && phoneField.value == (shop.phone ?: "") && addressField.value == (shop.address ?: ""))) {
                val name = nameField.value.trim().toString()
                json.put("name", JsonPrimitive(name))
                val phone = phoneField.value.trim().toString().let { s -> if (s.isBlank()) null else s }
                json.put("phone", phone?.let { s -> JsonPrimitive(s) } ?: JsonNull)
                val address = addressField.value.trim().toString().let { s -> if (s.isBlank()) null else s }
                json.put("address", address?.let { s -> JsonPrimitive(s) } ?: JsonNull)
            }
            if (accessoriesEnabledField.value != shop.accessoriesEnabled) {
                json.put("accessories_enabled", JsonPrimitive(accessoriesEnabledField.value))
            }
            if (repairEnabledField.value != shop.repairEnabled) {
                json.put("repair_enabled", JsonPrimitive(repairEnabledField.value))
            }
            if (!java.util.Objects.equals(warrantyMonthsField.value, savedWarrantyMonthsField.value)) {
                json.put("used_warranty_months", warrantyMonthsField.value?.let { i -> JsonPrimitive(i) } ?: JsonNull)
            }
            if (!java.util.Objects.equals(feeField.value, initialFee)) {
                // A fee of zero or below, or one that does not parse, is written as null.
                json.put("card_fee_rate", fee?.takeIf { it > 0.0 }?.let { f -> JsonPrimitive(f) } ?: JsonNull)
            }
            // When no column changed, no update request is sent.
            if (json.isNotEmpty()) {
                NetworkProvider.client.from("shops").update(JsonObject(json)) {
                    filter { eq("id", shop.id) }
                }
            }
        }
        val query = searchQueryField.value.trim().toString()
        // Example: the query " shop " trims to "shop" and is stored only if "shop" differs from
        // the last saved query.
        val saved = if ((query == lastSearchQueryField.value) || query.isEmpty()) null else query
        if (saved != null) {
            BusinessSetupScreens.saveProfile(saved)
        }
        viewModel.refreshAccess()
        viewModel.showMessage("Kaydedildi")
        onSaved()
    } catch (e: CancellationException) {
        isSaving.value = false
        throw e
    } catch (e: Exception) {
        // IllegalArgumentException messages, such as the fee limit, are shown as written; any
        // other error goes through ErrorFormatter.
        error.value = if (e is IllegalArgumentException) e.message else ErrorFormatter.format(e)
    }
    isSaving.value = false
}
