package app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import app.ui.renderSelectableLabels
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.LocalContext
import app.dratevo.ui.LocalImage
import app.dratevo.ui.PhotoLimitCallback
import app.shop.InvoiceType
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import accessories.dialogs.ErrorFormatter
import app.shop.DeviceCondition
import app.shop.PhotoRepository
import app.shop.SupabaseClients
import data.WarrantyType
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import labels.DataSource
import navigation.UnsavedChangesGuard
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.belrotix.LabelStore
import pro.elde.app.features.belrotix.ShopLabel
import pro.elde.app.features.belrotix.rememberLabelStore
import pro.elde.app.features.stock.StockAddSwitch

private val dayFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy")

/**
 * The warranty (none, or whose, until a day typed as GG.AA.YYYY, with a note) and whether the
 * device comes with an invoice. The day is kept as yyyy-MM-dd, or null while it doesn't parse.
 */
@Composable
fun WarrantySection(
    warrantyUntil: String?,
    onWarrantyUntilChange: (String?) -> Unit,
    warrantyNote: String?,
    onWarrantyNoteChange: (String?) -> Unit,
    warrantyType: WarrantyType?,
    onWarrantyTypeChange: (WarrantyType?) -> Unit,
    hasInvoice: Boolean,
    onHasInvoiceChange: (Boolean) -> Unit,
) {
    val dayText = remember { mutableStateOf(warrantyUntil?.let { LocalDate.parse(it).format(dayFormat) } ?: "") }
    Column(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(selected = warrantyType == null, onClick = { onWarrantyTypeChange(null) }, label = { Text("Yok") })
            WarrantyType.entries.forEach { t ->
                FilterChip(selected = warrantyType == t, onClick = { onWarrantyTypeChange(t) }, label = { Text(t.label) })
            }
        }
        if (warrantyType != null) {
            OutlinedTextField(
                dayText.value,
                { text ->
                    dayText.value = text
                    onWarrantyUntilChange(runCatching { LocalDate.parse(text.trim(), dayFormat).toString() }.getOrNull())
                },
                Modifier.fillMaxWidth(),
                label = { Text("Garanti bitişi (GG.AA.YYYY)") },
                singleLine = true,
                isError = dayText.value.isNotBlank() && warrantyUntil == null,
            )
            OutlinedTextField(
                warrantyNote ?: "", { onWarrantyNoteChange(it.ifBlank { null }) }, Modifier.fillMaxWidth(),
                label = { Text("Garanti notu") }, singleLine = true,
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Faturalı", Modifier.weight(1f))
            Switch(checked = hasInvoice, onCheckedChange = onHasInvoiceChange)
        }
    }
}

/** The device's photos, picked from the phone's gallery (the first is the cover); each can be taken out again. */
@Composable
fun PhotoPicker(photos: SnapshotStateList<Uri>) {
    // The first commit's limit (PhotoLimitCallback): six at most, and the ones left out are told.
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val pick = rememberLauncherForActivityResult(
        ActivityResultContracts.GetMultipleContents(),
        PhotoLimitCallback(6 - photos.size, { picked -> photos.addAll((picked as List<Uri>).filter { it !in photos }) }, context),
    )
    Column(Modifier.padding(vertical = 4.dp)) {
        photos.forEachIndexed { i, uri ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(if (i == 0) "Kapak · ${uri.lastPathSegment}" else "${uri.lastPathSegment}", Modifier.weight(1f), maxLines = 1)
                TextButton(onClick = { photos.remove(uri) }) { Text("Çıkar") }
            }
        }
        TextButton(onClick = { pick.launch("image/*") }, enabled = photos.size < 6) {
            Text(if (photos.isEmpty()) "Fotoğraf ekle" else "Fotoğraf ekle (${photos.size}/6)")
        }
    }
}

/** The shop's labels as chips; the chosen ones go on the device (app.ui.renderSelectableLabels over the shop's store). */
@Composable
fun TagSelector(session: ShopViewModel, tags: Set<String>, onChange: (Set<String>) -> Unit) {
    val store = rememberLabelStore()
    val shopId = session.state.collectAsState().value.shop?.id
    LaunchedEffect(shopId) { if (shopId != null) runCatching { store.load(shopId) } }
    renderSelectableLabels(tags, onChange, session, Modifier, store)
}

/** The shop's label that a scanned QR label stands for (its code is the label's id), or null. */
suspend fun Shop.findLabel(code: String): ShopLabel? = runCatching {
    SupabaseClients.supabase.from("shop_labels").select {
        filter { eq("shop_id", id); eq("id", code.trim()) }
    }.decodeList<ShopLabel>().firstOrNull()
}.getOrNull()

/** The add form's save is over (AddDeviceFlow): its busy flag goes down, on success and failure alike. */
fun finishSubmit(busy: androidx.compose.runtime.MutableState<Boolean>) {
    busy.value = false
}

/**
 * Saves a new device through the first commit's [AddDeviceFlow]: add_device (with its cost for the owner), then what
 * add_device doesn't take (warranty, invoice, abroad, network price), its photos and labels, the scanned QR tag bound
 * (assign_qr, "etiket bağlandı"), the scanned barcode taught to the catalog (learn_ean), and the flow's message with its
 * partial-failure notes. The stock shows it at once. Returns the error message, null on success.
 */
suspend fun submitNewDevice(
    context: Context,
    stock: StockViewModel,
    labelStore: LabelStore,
    session: ShopViewModel,
    shop: Shop,
    prefill: AddPrefill,
    guard: UnsavedChangesGuard?,
    model: CatalogModel?,
    imei1: String,
    imei2: String,
    photos: List<Uri>,
    condition: DeviceCondition,
    storage: Int?,
    color: String,
    batteryHealth: String,
    conditionNote: String,
    description: String,
    purchasePrice: String,
    salePrice: String,
    shareOnNetwork: Boolean,
    networkPrice: String,
    warrantyUntil: String?,
    warrantyNote: String?,
    warrantyType: WarrantyType?,
    hasInvoice: Boolean,
    tags: Set<String>,
    labelId: String?,
    labelName: String?,
    accessories: String = "",
    abroad: Boolean = false,
    invoiceType: InvoiceType? = null,
    labelCode: String? = null,
    labelKind: String? = null,
): String? {
    if (model == null) return "Model seçin."
    val error = mutableStateOf<String?>(null)
    var saved: Device? = null
    // The add screen's save action (SaveDeviceAction3) starts the flow in this scope, which waits for its end.
    coroutineScope {
        SaveDeviceAction3(
            true, this, mutableStateOf(model), mutableStateOf(true),
            shop, mutableStateListOf(*photos.map { LocalImage(it) }.toTypedArray()), context, stock, labelStore, prefill, StockAddSwitch { false },
            session, { saved = it as Device }, error, mutableStateOf(imei1), mutableStateOf(condition), mutableStateOf(storage),
            mutableStateOf(color), mutableStateOf(batteryHealth), mutableStateOf(accessories),
            // The condition note goes with the description, as the form has both.
            mutableStateOf(listOf(conditionNote, description).map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n")),
            mutableStateOf(salePrice), mutableStateOf(purchasePrice), mutableStateOf(imei2), mutableStateOf(shareOnNetwork),
            mutableStateOf(warrantyType?.code), mutableStateOf(warrantyUntil?.let { LocalDate.parse(it) }), mutableStateOf(networkPrice),
            mutableStateOf(if (hasInvoice) invoiceType ?: InvoiceType.CUSTOMER else null), mutableStateOf(abroad),
            // The chosen labels and the one of the scanned QR label.
            mutableStateOf(tags + listOfNotNull(labelId)), mutableStateOf(labelCode), mutableStateOf(labelKind ?: "qr"),
            0,
        ).invoke()
    }
    // The form's warranty note, which the flow doesn't take, goes on the new device.
    saved?.takeIf { !warrantyNote.isNullOrBlank() }?.let { d ->
        runCatching { SupabaseClients.supabase.from("devices").update(buildJsonObject { put("warranty", warrantyNote) }) { filter { eq("id", d.id) } } }
            .onFailure { if (it is CancellationException) throw it; session.showMessage("Cihaz eklendi, garanti notu kaydedilemedi: ${ErrorFormatter.format(it)}") }
    }
    if (error.value == null) guard?.setDirty(false)
    return error.value
}

/** The add route's form (DeviceRoute's kind 0): the add screen, its end handed to the route's device handler. */
@Composable
fun DeviceEntryWrapper(
    prefill: AddPrefill,
    appState: ShopViewModel,
    deviceStore: StockViewModel,
    catalogViewModel: app.shop.CatalogViewModel,
    onDeviceSelect: (Any?) -> Unit,
) = AddDeviceScreen(prefill, appState, deviceStore, catalogViewModel) { onDeviceSelect(it) }
