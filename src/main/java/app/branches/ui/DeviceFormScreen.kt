@file:JvmName("DeviceFormKt")

package app.branches.ui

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
import app.ui.screens.SaveButton
import app.ui.screens.SaveDeviceAction2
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
    val listPrice = remember { mutableStateOf(device.listPrice?.toLong()?.toString() ?: "") }
    val networkPrice = remember { mutableStateOf(device.networkPrice?.toLong()?.toString() ?: "") }
    val cost = remember { mutableStateOf<Double?>(null) }
    val costText = remember { mutableStateOf("") }
    val showPicker = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // The purchase price is the owner's only.
    LaunchedEffect(device.id) { DeviceCostLoader(shop.isOwner, device, cost, costText).load() }

    val imeiOk = imei.value.isEmpty() || imei.value.length == 15
    val canSave = imeiOk && (imei2.value.isEmpty() || imei2.value.length == 15) && !saving.value
    fun save() {
        if (!canSave) return
        saving.value = true
        val edited = device.copy(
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
            invoiceType = if (invoice.value) (device.invoiceType ?: InvoiceType.CUSTOMER) else null,
            listPrice = listPrice.value.toDoubleOrNull(),
            networkPrice = if (shop.networkEnabled) networkPrice.value.toDoubleOrNull() else device.networkPrice,
        )
        scope.launch {
            SaveDeviceAction2(device, edited, shop.isOwner, deviceStore, appState, { onDeviceSelect(it) }, error, costText, saving)(this)
        }
    }

    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).imePadding()) {
        TopAppBar(
            title = { Text("Cihazı düzenle") },
            navigationIcon = { IconButton(onClick = onCancel) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri") } },
            actions = { SaveButton(saving = saving.value, enabled = canSave, onSave = ::save) },
        )
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 4.dp)) {
            SectionTitle("Cihaz")
            SectionCard {
                OutlinedTextField(
                    imei.value, { imei.value = it.filter(Char::isDigit).take(15) }, Modifier.fillMaxWidth(), label = { Text("IMEI") },
                    singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                OutlinedTextField(
                    imei2.value, { imei2.value = it.filter(Char::isDigit).take(15) }, Modifier.fillMaxWidth(), label = { Text("IMEI 2") },
                    singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                ModelRow(brand.value + " " + model.value) { showPicker.value = true }
                StorageDropdown(storage.value, DefaultStorageOptions) { storage.value = it }
                OutlinedTextField(color.value, { color.value = it }, Modifier.fillMaxWidth(), label = { Text("Renk") }, singleLine = true)
            }
            if (!imeiOk) FormHint("IMEI 15 hane olmalı (${imei.value.length}/15)", MaterialTheme.colorScheme.error)
            SectionTitle("Durum")
            SectionCard {
                OptionChips(DeviceCondition.entries, condition.value, onSelect = { condition.value = it })
                if (condition.value == DeviceCondition.USED) BatteryHealthField(battery.value) { battery.value = it }
                OutlinedTextField(accessories.value, { accessories.value = it }, Modifier.fillMaxWidth(), label = { Text("Kutu ve aksesuar") })
            }
            SectionTitle("Garanti ve fatura")
            SectionCard {
                WarrantySection(
                    warrantyUntil.value, { warrantyUntil.value = it }, warrantyNote.value, { warrantyNote.value = it },
                    warrantyType.value, { warrantyType.value = it }, invoice.value, { invoice.value = it },
                )
            }
            SectionTitle("Fiyat")
            SectionCard {
                PriceInputField("Satış fiyatı", listPrice.value, onChange = { listPrice.value = it })
                if (shop.isOwner) PriceInputField("Alış fiyatı", costText.value, onChange = { costText.value = it })
                if (shop.networkEnabled) PriceInputField("Ağ fiyatı", networkPrice.value, showNetworkIcon = true, onChange = { networkPrice.value = it })
            }
            SectionTitle("Açıklama")
            SectionCard {
                OutlinedTextField(description.value, { description.value = it }, Modifier.fillMaxWidth(), minLines = 3)
            }
            error.value?.let { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
            Spacer(Modifier.height(32.dp))
        }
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
