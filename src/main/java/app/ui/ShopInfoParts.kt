package app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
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
    val months = runCatching {
        SupabaseClients.supabase.from("shops").select(Columns.list("used_warranty_months")) { filter { eq("id", shop.id) } }
            .decodeList<JsonObject>().firstOrNull()?.get("used_warranty_months")?.jsonPrimitive?.intOrNull
    }.getOrNull()
    val userId = SupabaseClients.currentUserId()
    val name = if (userId == null) null else runCatching {
        SupabaseClients.supabase.from("profiles").select(Columns.list("full_name")) { filter { eq("user_id", userId) } }
            .decodeList<JsonObject>().firstOrNull()?.get("full_name")?.jsonPrimitive?.contentOrNull
    }.getOrNull()
    return WarrantySettings(months, name ?: "")
}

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
    TextButton(
        onClick = {
            scope.launch {
                SaveShopSettings(
                    isOwner, cardFeeText, viewModel, onClose, saving, saveError, cardFeeRate, shop, shopName, phone, address,
                    accessoriesEnabled, repairEnabled, warranty, savedWarranty, warrantyNote, mutableStateOf(savedWarrantyNote.value),
                )
            }
        },
        enabled = hasChanges && !saving.value,
    ) { Text("Kaydet") }
}

private val warrantyChoices = listOf(null, 3, 6, 12, 24)

/** The shop info sheet's fields; only the owner may change the shop's own fields, everyone their name. */
@Composable
fun ColumnScope.ShopSettingsDialog(
    isOwner: Boolean,
    shop: Shop,
    photoUploading: MutableState<Boolean>,
    photoError: MutableState<String?>,
    pickImageLauncher: ActivityResultLauncher<String>,
    context: Context,
    cameraLauncher: ActivityResultLauncher<Uri>,
    cameraPermissionLauncher: ActivityResultLauncher<String>,
    cameraPhotoUri: MutableState<Uri?>,
    scope: CoroutineScope,
    viewModel: ShopViewModel,
    shopName: MutableState<String>,
    phone: MutableState<String>,
    address: MutableState<String>,
    cardFeeRate: MutableState<String>,
    accessoriesEnabled: MutableState<Boolean>,
    repairEnabled: MutableState<Boolean>,
    warrantyPickerVisible: MutableState<Boolean>,
    warranty: MutableState<Int?>,
    warrantyNote: MutableState<String>,
    saveError: MutableState<String?>,
) {
    val field = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)
    // A refused save shows at the top, under the bar's "Kaydet".
    saveError.value?.let { Text(it, Modifier.padding(horizontal = 20.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.error) }
    if (isOwner) {
        SectionBody("Fotoğraf") {
            Row(field, verticalAlignment = Alignment.CenterVertically) {
                Text(if (photoUploading.value) "Yükleniyor…" else if (shop.photoPath != null) "Fotoğraf var" else "Fotoğraf yok", Modifier.weight(1f))
                TextButton(onClick = { photoError.value = null; pickImageLauncher.launch("image/*") }, enabled = !photoUploading.value) { Text("Seç") }
                TextButton(onClick = { cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA) }, enabled = !photoUploading.value) { Text("Çek") }
            }
            photoError.value?.let { Text(it, Modifier.padding(8.dp), color = MaterialTheme.colorScheme.error) }
        }
    }
    SectionBody("İşletme") {
        OutlinedTextField(shopName.value, { shopName.value = it }, field, enabled = isOwner, label = { Text("İşletme adı") }, singleLine = true)
        OutlinedTextField(phone.value, { phone.value = it }, field, enabled = isOwner, label = { Text("Telefon (ilanlarda görünür)") },
            singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
        OutlinedTextField(address.value, { address.value = it }, field, enabled = isOwner, label = { Text("Adres (isteğe bağlı)") })
    }
    SectionBody(if (isOwner) "İlanlarda ve satış fişinde görünür." else "İşletme bilgisini sahip değiştirebilir.")
    if (isOwner) {
        SectionBody("Ödeme") {
            OutlinedTextField(cardFeeRate.value, { cardFeeRate.value = it }, field, label = { Text("Kart komisyonu (%)") },
                singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
        }
        SectionBody("Kartla alınan kısma uygulanır ve kârdan düşülür. Taksitli satışta oranı satış ekranında değiştirebilirsiniz. Boş bırakılırsa komisyon hesaplanmaz.")
        SectionBody("Hizmetler") {
            SwitchRow("Aksesuar satışı", accessoriesEnabled)
            SwitchRow("Tamir servisi", repairEnabled)
        }
        SectionBody("İşletme garantisi") {
            Row(field, verticalAlignment = Alignment.CenterVertically) {
                Text("2. el garanti", Modifier.weight(1f))
                TextButton(onClick = { warrantyPickerVisible.value = true }) { Text(formatWarranty(warranty.value)) }
                DropdownMenu(expanded = warrantyPickerVisible.value, onDismissRequest = { warrantyPickerVisible.value = false }) {
                    warrantyChoices.forEach { months ->
                        DropdownMenuItem(text = { Text(formatWarranty(months)) }, onClick = {
                            warranty.value = months
                            warrantyPickerVisible.value = false
                        })
                    }
                }
            }
        }
        SectionBody("Kendi garantisi olmayan 2. el cihaz satılınca bu süre fişe yazılır.")
    }
    SectionBody("Siz") {
        OutlinedTextField(warrantyNote.value, { warrantyNote.value = it }, field, label = { Text("Adınız (ekip listesinde görünür)") }, singleLine = true)
    }
    SectionBody("Ekip listesinde ve satışlarda görünür.")
}

@Composable
private fun SwitchRow(label: String, state: MutableState<Boolean>) {
    // The whole row (its label too) toggles the switch.
    Row(Modifier.fillMaxWidth().toggleable(state.value, role = Role.Switch) { state.value = it }.padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = state.value, onCheckedChange = null)
    }
}
