/*
 * Loads the shop's saved second-hand warranty and the signed-in user's profile name for the shop
 * info sheet, starts a shop photo upload, and draws the sheet's save button. loadWarrantySettings
 * runs two independent queries, each inside runCatching, so a failed read gives null instead of
 * throwing. The upload and the save both run the ui3 functions (UploadShopPhoto, SaveShopSettings)
 * in a coroutine launched on the caller's scope. They receive the sheet's MutableState fields, so
 * they report progress, errors and saved values by writing those states.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.shop.SupabaseClients
import app.shop.ui3.SaveShopSettings
import app.shop.ui3.UploadShopPhoto
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/** The shop's saved warranty for second-hand sales (`shops.used_warranty_months`) and the user's own name (`profiles.full_name`). */
class WarrantySettings(val months: Int?, val note: String)

/** What [ShopInfo] starts its warranty and name fields with; a failed read leaves them empty. */
suspend fun loadWarrantySettings(shop: Shop): WarrantySettings {
    /**
     * Filters shops by id and takes the first row; no row, a missing column or a non-integer value
     * all give null months.
     */
    val months = runCatching {
        SupabaseClients.supabase.from("shops").select(Columns.list("used_warranty_months")) { filter { eq("id", shop.id) } }
            .decodeList<JsonObject>().firstOrNull()?.get("used_warranty_months")?.jsonPrimitive?.intOrNull
    }.getOrNull()
    /**
     * Without a current user id the profile query is skipped and name stays null.
     */
    val userId = SupabaseClients.currentUserId()
    val name = if (userId == null) null else runCatching {
        SupabaseClients.supabase.from("profiles").select(Columns.list("full_name")) { filter { eq("user_id", userId) } }
            .decodeList<JsonObject>().firstOrNull()?.get("full_name")?.jsonPrimitive?.contentOrNull
    }.getOrNull()
    /**
     * A missing or failed name becomes the empty string, so note is never null, while months stays
     * nullable.
     */
    return WarrantySettings(months, name ?: "")
}

/**
 * Returns at once; the upload runs on scope, and UploadShopPhoto reports through uploading and
 * error.
 */
fun uploadShopPhoto(
    scope: CoroutineScope,
    context: Context,
    shop: Shop,
    viewModel: ShopViewModel,
    uri: Uri,
    uploading: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    scope.launch { UploadShopPhoto(context, uri, shop, viewModel, uploading, error) }
}

/** The sheet's save action: enabled once a field differs from what the sheet opened with. */
@Composable
fun RowScope.ShopInfoSaveAction(
    hasChanges: Boolean,
    scope: CoroutineScope,
    isOwner: Boolean,
    shop: Shop,
    viewModel: ShopViewModel,
    onClose: () -> Unit,
    saving: MutableState<Boolean>,
    shopName: MutableState<String>,
    cardFeeText: String,
    saveError: MutableState<String?>,
    cardFeeRate: MutableState<String>,
    phone: MutableState<String>,
    address: MutableState<String>,
    accessoriesEnabled: MutableState<Boolean>,
    repairEnabled: MutableState<Boolean>,
    warranty: MutableState<Int?>,
    savedWarranty: MutableState<Int?>,
    warrantyNote: MutableState<String>,
    savedWarrantyNote: MutableState<String>,
) {
    // The click only launches the save on scope, so it returns right away. The button stays
    // disabled while saving.value is true, which keeps a second tap from starting another save.
    TextButton(
        onClick = {
            scope.launch {
                // SaveShopSettings takes its arguments in its own order, not this function's
                // (cardFeeText before viewModel, shop after cardFeeRate), so any reordering must
                // follow its signature. The saved warranty note is passed as a new state holding
                // the current value.
                SaveShopSettings(
                    isOwner, cardFeeText, viewModel, onClose, saving, saveError, cardFeeRate, shop, shopName, phone, address,
                    accessoriesEnabled, repairEnabled, warranty, savedWarranty, warrantyNote, mutableStateOf(savedWarrantyNote.value),
                )
            }
        },
        enabled = hasChanges && !saving.value,
    ) { Text("Kaydet") }
}
