@file:JvmName("DeviceFormKt")

package app.branches.ui

import app.ui.screens.DialogKeys
import app.ui.screens.ShopScreenContent
import app.ui.screens.ShopPriceFields
import app.ui.screens.ShopActionTask
import app.ui.screens.DeleteDeviceTitle
import app.ui.FormSections
import app.shop.ui4.ShopSectionContent
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.scan.ScanRepository
import app.shop.CatalogViewModel
import app.shop.DeviceCondition
import app.shop.InvoiceType
import app.shop.ui4.PreferenceLoader
import app.ui.SectionCard
import app.ui.SectionTitle
import app.ui.screens.BatteryHealthField
import app.ui.screens.DefaultStorageOptions
import app.ui.screens.DeviceCostLoader
import app.ui.screens.FormHint
import app.ui.screens.ModelRow
import app.ui.screens.OptionChips
import app.ui.screens.PriceInputField
import app.ui.screens.TagEditTopBar
import app.ui.screens.StorageDropdown
import app.ui.screens.WarrantySection
import data.WarrantyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import widgets.ModelPickerDialog

/**
 * A stock device's edit form (route `edit/{id}`): the add form's fields filled from the device; the
 * owner also sees and changes its purchase price. Saving writes the changed fields and the price
 * (SaveDeviceAction2) and hands the saved device on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceFormScreen(
    device: Device,
    appState: ShopViewModel,
    deviceStore: StockViewModel,
    catalogViewModel: CatalogViewModel,
    onDeviceSelect: (Any?) -> Unit,
    onCancel: () -> Unit,
    onSubmit: () -> Unit,
) {
    val shop = appState.state.collectAsState().value.shop ?: return
    val models = catalogViewModel.models.collectAsState().value
    val scope = rememberCoroutineScope()
    val imei = remember { mutableStateOf(device.imei ?: "") }
    val imei2 = remember { mutableStateOf(device.imei2 ?: "") }
    val brand = remember { mutableStateOf(device.brand) }
    val model = remember { mutableStateOf(device.model) }
    val modelId = remember { mutableStateOf(device.modelId) }
    val storage = remember { mutableStateOf(device.storageGb) }
    val color = remember { mutableStateOf(device.color ?: "") }
    val condition = remember { mutableStateOf(device.condition) }
    val battery = remember { mutableStateOf(device.batteryHealth?.toString() ?: "") }
    val accessories = remember { mutableStateOf(device.accessories ?: "") }
    val description = remember { mutableStateOf(device.description ?: "") }
    val warrantyType = remember { mutableStateOf(WarrantyType.entries.firstOrNull { it.code == device.warrantyType }) }
    val warrantyUntil = remember { mutableStateOf(device.warrantyUntil?.take(10)) }
    val warrantyNote = remember { mutableStateOf(device.warranty) }
    val invoice = remember { mutableStateOf(device.invoiceType != null) }
    val invoiceType = remember { mutableStateOf(device.invoiceType ?: InvoiceType.CUSTOMER) }
    val abroad = remember { mutableStateOf(device.abroad == true) }
    // The first commit's status chips (ShopSectionContent kind 4): a device in service goes back to stock here.
    val status = remember { mutableStateOf<Any?>(device.status) }
    val confirmDiscard = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf(false) }
    val deleteError = remember { mutableStateOf<String?>(null) }
    val listPrice = remember { mutableStateOf(device.listPrice?.toLong()?.toString() ?: "") }
    val networkPrice = remember { mutableStateOf(device.networkPrice?.toLong()?.toString() ?: "") }
    val cost = remember { mutableStateOf<Double?>(null) }
    val costText = remember { mutableStateOf("") }
    val showPicker = remember { mutableStateOf(false) }
    val title = remember { mutableStateOf("") }
    val modelState = remember { mutableStateOf<pro.elde.app.core.CatalogModel?>(null) }
    val modelKey = remember { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // The purchase price is the owner's only.
    LaunchedEffect(device.id) { DeviceCostLoader(shop.isOwner, device, cost, costText).load() }

    val imeiOk = imei.value.isEmpty() || imei.value.length == 15
    val canSave = imeiOk && (imei2.value.isEmpty() || imei2.value.length == 15) && !saving.value
    fun edited() = device.copy(
            imei = imei.value.ifBlank { null },
            imei2 = imei2.value.ifBlank { null },
            brand = brand.value,
            model = model.value,
            modelId = modelId.value,
            storageGb = storage.value,
            color = color.value.trim().ifBlank { null },
            condition = condition.value,
            batteryHealth = if (condition.value == DeviceCondition.USED) battery.value.toIntOrNull()?.coerceAtMost(100) else null,
            accessories = accessories.value.trim().ifBlank { null },
            description = description.value.trim().ifBlank { null },
            warrantyType = warrantyType.value?.code ?: device.warrantyType?.let { "none" },
            warrantyUntil = if (warrantyType.value != null) warrantyUntil.value else null,
            warranty = warrantyNote.value,
            invoiceType = if (invoice.value) invoiceType.value else null,
            abroad = if (abroad.value) true else device.abroad?.let { false },
            status = status.value as app.shop.StockStatus,
            listPrice = listPrice.value.toDoubleOrNull(),
            networkPrice = if (shop.networkEnabled) networkPrice.value.toDoubleOrNull() else device.networkPrice,
        )
    // Leaving with changes asks first (the first commit's "Değişiklikler kaydedilmedi").
    val dirty = edited() != device
    fun leave() { if (dirty) confirmDiscard.value = true else onCancel() }
    BackHandler(enabled = dirty && !saving.value) { confirmDiscard.value = true }
    // Nothing to save: no field changed, nor the purchase price (its text as DeviceCostLoader wrote it).
    val unchanged = !dirty && costText.value == cost.value?.toLong()?.toString().orEmpty()

    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).imePadding()) {
        TopAppBar(
            title = B0.s_2.content(DialogKeys.editKey),
            navigationIcon = { IconButton(onClick = ::leave) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri") } },
            // The first commit's top bar (TagEditTopBar): "Bitti" while nothing is to be saved (the device read back and
            // handed on), else "Kaydet" (SaveDeviceAction: the fields, the purchase price's text, the error line). The
            // handed device closes the form (the route's onDeviceSelect), so the finish's own end adds nothing.
            actions = {
                TagEditTopBar(saving, error, costText, scope, {}, { onDeviceSelect(it) }, appState, device, edited(), deviceStore, unchanged, canSave, shop.isOwner)
            },
        )
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 4.dp)) {
            SectionTitle("Cihaz")
            // The first commit's device fields (ShopScreenContent variant 0): the model row, IMEI ("İsteğe bağlı"),
            // IMEI 2 ("Çift SIM"), the catalog model's colours and its storage sizes.
            val catalogModel = models.firstOrNull { it.id == modelId.value }
            title.value = brand.value + " " + model.value
            modelState.value = catalogModel
            modelKey.value = modelId.value ?: ""
            val storageOptions = catalogModel?.storageOptions?.mapNotNull { it.toIntOrNull() }?.takeIf { it.isNotEmpty() } ?: DefaultStorageOptions
            SectionCard {
                B0.s_2.content(ShopScreenContent(storageOptions, title, showPicker, imei, imei2, modelState, modelKey, color, storage))()
            }
            if (!imeiOk) FormHint("IMEI 15 hane olmalı (${imei.value.length}/15)", MaterialTheme.colorScheme.error)
            SectionTitle("Durum")
            SectionCard {
                // The five chips scroll sideways rather than squeeze.
                Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp).horizontalScroll(rememberScrollState())) {
                    ShopSectionContent(status, 4).invoke(null, currentComposer, 0)
                }
                OptionChips(DeviceCondition.entries, condition.value, onSelect = { condition.value = it })
                if (condition.value == DeviceCondition.USED) BatteryHealthField(battery.value) { battery.value = it }
                OutlinedTextField(
                    accessories.value, { accessories.value = it }, Modifier.fillMaxWidth(),
                    label = B0.s_2.content(DialogKeys.boxAccessoryKey), placeholder = B0.s_2.content(DialogKeys.exampleBoxCableKey),
                )
            }
            SectionTitle("Garanti ve fatura")
            SectionCard {
                WarrantySection(
                    warrantyUntil.value, { warrantyUntil.value = it }, warrantyNote.value, { warrantyNote.value = it },
                    warrantyType.value, { warrantyType.value = it }, invoice.value, { invoice.value = it },
                )
                if (invoice.value) {
                    Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                        FormSections.StatusSelector(invoiceType.value) { invoiceType.value = it }
                    }
                }
                Row(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("Yurt dışı", Modifier.weight(1f))
                    Switch(checked = abroad.value, onCheckedChange = { abroad.value = it })
                }
            }
            SectionTitle("Fiyat")
            SectionCard {
                // The first commit's price fields (ShopPriceSection): "Alış · sadece siz" for the owner, then the sale price.
                ShopPriceFields(shop, costText, listPrice)
                if (shop.networkEnabled) PriceInputField("Ağ fiyatı", networkPrice.value, showNetworkIcon = true, onChange = { networkPrice.value = it })
            }
            SectionTitle("Açıklama")
            SectionCard {
                OutlinedTextField(
                    description.value, { description.value = it }, Modifier.fillMaxWidth(), minLines = 3,
                    label = B0.s_2.content(DialogKeys.noteKey), placeholder = B0.s_2.content(DialogKeys.veryCleanAltKey),
                )
            }
            error.value?.let { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
            // The first commit's "Cihazı Sil" (DialogKeys.deleteDeviceKey), confirmed below.
            if (device.canDelete()) {
                TextButton(onClick = { confirmDelete.value = true }, Modifier.fillMaxWidth(), content = B0.s_2.content1(DialogKeys.deleteDeviceKey))
            }
            Spacer(Modifier.height(32.dp))
        }
    }

    if (confirmDiscard.value) {
        AlertDialog(
            onDismissRequest = { confirmDiscard.value = false },
            title = B0.s_2.content(DialogKeys.changesNotSavedKey),
            confirmButton = {
                TextButton(onClick = { confirmDiscard.value = false; onCancel() }, content = B0.s_2.content1(DialogKeys.deleteChangesKey))
            },
            dismissButton = { TextButton(onClick = { confirmDiscard.value = false }, content = B0.s_2.content1(DialogKeys.continueEditingKey)) },
        )
    }

    // The delete (ShopActionTask kind 0, DeleteDeviceAction): the row and its photos go, and the form closes.
    if (confirmDelete.value) {
        val onDelete = remember(device.id) {
            ShopActionTask(deleting, deleteError, scope, n6.a_2 { confirmDelete.value = false; onCancel() }, appState, device, deviceStore)
        }
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            title = { DeleteDeviceTitle(device) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    B0.s_2.content(DialogKeys.irreversibleKey)()
                    deleteError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            },
            confirmButton = { TextButton(onClick = { onDelete.invoke() }, content = B0.s_2.content1(DialogKeys.confirmDeleteDeviceKey)) },
            dismissButton = { TextButton(onClick = { confirmDelete.value = false }, content = B0.s_2.content1(DialogKeys.cancelOtherKey)) },
        )
    }

    if (showPicker.value) {
        ModelPickerDialog(
            models = models,
            onAdd = { b, n -> catalogViewModel.addModel(shop, b, n) },
            onPick = { picked ->
                brand.value = picked.brand
                model.value = picked.name
                modelId.value = picked.id
                showPicker.value = false
            },
            onDismiss = { showPicker.value = false },
        )
    }
}

/**
 * After a label is bound to the device or released from it (attachLabel, releaseLabel): the scanned
 * code is done with, and the label section's caller hears of the change.
 */
fun confirmDelete(onChanged: () -> Unit, scanCode: MutableState<String?>) {
    scanCode.value = null
    onChanged()
}

/**
 * Before a scanned label is bound to the device (attachLabel): a device that already carries another label ([current],
 * its code) keeps it until it is released; the message says so. Null when the device has none or has this one.
 */
suspend fun checkTagConflict(current: String, scanned: String): String? =
    if (current.isNotBlank() && current != scanned) "Bu cihazın zaten bir etiketi var ($current). Önce onu kaldırın." else null

/** After a label is bound (attachLabel): the label section's keys move on, so it reads the device's label again. */
suspend fun refreshTagInfo(device: Device, tagRefresh: MutableState<Int>, reloadCount: MutableState<Int>) {
    tagRefresh.value = tagRefresh.value + 1
    reloadCount.value = reloadCount.value + 1
}

/** Whether the device form's save is running (the compiled-form clicks' guard). */
fun isSaving(saving: MutableState<*>): Boolean = saving.value == true

/**
 * The device form's finish ("Bitti") as the compiled-form clicks call it: nothing while a save runs; else the
 * device is read back from the server (the given one if that fails), published to the stock list, handed to
 * [onSaved], then [onDone] runs.
 */
fun submitIfIdle(scope: CoroutineScope, saving: MutableState<Boolean>, stock: StockViewModel?, onSaved: (Device) -> Unit, onDone: () -> Any?, device: Device) {
    if (isSaving(saving)) return
    saving.value = true
    scope.launch {
        val saved = runCatching { ScanRepository.findDevice(device.id) }.getOrNull() ?: device
        stock?.updateDevice(saved)
        saving.value = false
        onSaved(saved)
        onDone()
    }
}

/**
 * The device's QR label as its form's step draws it (DeviceStep, kind 0): the code bound to it (tag_index), or that it
 * has none; a tap runs [action] (binding or changing it).
 */
fun TagSection(device: Device, app: ShopViewModel, action: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
    x0.compose(composer) {
        val code = remember(device.id) { mutableStateOf<String?>(null) }
        LaunchedEffect(device.id) { PreferenceLoader(device.id, code).load() }
        SectionTitle("Etiket")
        SectionCard {
            Row(
                Modifier.fillMaxWidth().clickable { action() }.padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                Text(code.value ?: "Etiket yok", Modifier.weight(1f))
                Text(if (code.value == null) "Etiket bağla" else "Değiştir", color = MaterialTheme.colorScheme.primary)
            }
        }
    }

/** Whether a run is under way; ActionLambda2 starts no second one while it is. */
fun isBusy(state: MutableState<Boolean>): Boolean = state.value
