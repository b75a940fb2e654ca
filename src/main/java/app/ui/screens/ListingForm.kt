/*
 * Provides the Compose screen that adds a device to the active shop's stock, together with the
 * small fields, hints and pickers it is built from. The screen keeps every form value in
 * remembered state and recomputes IMEI errors, duplicate checks, the network price limit and
 * `canSave` on each recomposition. A complete first IMEI triggers a catalog lookup that can pick
 * the model. Saving runs `submitNewDevice` in a coroutine, which returns an error text or null,
 * and the screen then reports through `onDone(true)` or shows the error. Back navigation goes
 * through an optional `UnsavedChangesGuard` and a discard dialog, and `onDone(false)` means the
 * user left without saving.
 */
package app.ui.screens

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import widgets.ModelPickerDialog as ModelPickerSheet
import app.shop.CatalogViewModel as CatalogRepository
import app.shop.DeviceCondition
import app.shop.InvoiceType
import app.ui.FormSections
import androidx.compose.foundation.layout.Box
import app.branches.ui.ColorFilterSection
import app.shop.TextFormatter.Companion.THOUSANDS as ThousandsSeparatorTransformation
import data.WarrantyType
import kotlinx.coroutines.launch
import pro.elde.app.features.belrotix.rememberLabelStore
import navigation.UnsavedChangesGuard
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel as ShopSession
import pro.elde.app.core.StockViewModel as StockStore
import scanner.ScanFormat
import theme.ShopColors as AppPalette
import accessories.dialogs.ImeiChecks.isValid as isValidImei
import widgets.CodeScannerDialog
import widgets.ImeiScannerDialog
import app.ui.SectionCard
import app.ui.SectionTitle
import widgets.UnsavedChangesNotice
import E7.q_2
import Y3.X4_2
import Y3.n0_2

/**
 * Storage sizes in GB, since `StorageDropdown` shows each one as "$it GB". They are offered
 * whenever the chosen model has no storage option that parses as a number.
 */
val DefaultStorageOptions: List<Int> = listOf(64, 128, 256, 512, 1024)
/** The same list under the name the compiled-form callers read (ListingFormKt.storageSizes). */
@JvmField val storageSizes: List<Int> = DefaultStorageOptions
/** The same list as app/shop/ui/ScreenStateResetter reads it (ListingFormKt.defaultItems). */
@JvmField val defaultItems: List<Int> = DefaultStorageOptions

/** [app.ui.HintText] as the compiled-form callers call it (ListingFormKt.HintText, the composer last). */
fun HintText(text: String, target: app.graphics.Color2?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
    x0.compose(composer) { app.ui.HintText(text, target?.color) }

/**
 * A chosen model ([DeviceEntryScreen]'s rule, as the compiled-form callers apply it): storage and colour choices the
 * model does not offer are dropped, and a model with one storage option gets it.
 */
@Suppress("UNCHECKED_CAST")
fun <S, C> applyCatalogModel(
    selected: androidx.compose.runtime.MutableState<CatalogModel?>,
    fromImei: androidx.compose.runtime.MutableState<Boolean>,
    storage: androidx.compose.runtime.MutableState<S>,
    color: androidx.compose.runtime.MutableState<C>,
    model: CatalogModel,
) {
    // Setting the model clears `fromImei`. A caller that found the model from an IMEI has to set
    // that flag again after this call.
    selected.value = model
    fromImei.value = false
    // Worked example: a model whose options are ["128", "256"] with storage at 512 has 512
    // cleared, and nothing is auto-picked because there are two sizes. With options ["256"] the
    // 512 is cleared and then replaced by 256.
    val sizes = model.storageOptions.mapNotNull { it.toIntOrNull() }
    // A storage value that is not an `Int` counts as unset here, so the first check leaves it
    // alone.
    val current = storage.value as? Int
    if (current != null && sizes.isNotEmpty() && !sizes.contains(current)) storage.value = null as S
    // Runs after the clearing step, so a size the model rejects can be replaced in the same call
    // when the model has exactly one size.
    if (storage.value == null && sizes.size == 1) storage.value = sizes.first() as S
    // A colour that is not a `String` reads as empty, so it is never cleared.
    val colour = (color.value as? String).orEmpty()
    // An empty colour list on the model means "any colour", so the current colour is kept.
    // Otherwise a colour the model doesn't list is reset to an empty string.
    if (colour.isNotEmpty() && model.colors.isNotEmpty() && !model.colors.contains(colour)) color.value = "" as C
}

/** The add form's file as the compiled-form Java names it (DeviceEntryScreenKt): the same list, rule and screen. */
object DeviceEntryScreenKt {
    /**
     * The same list instance as `DefaultStorageOptions`.
     */
    @JvmField val storageSizes: List<Int> = DefaultStorageOptions

    /**
     * Forwards to the generic `applyCatalogModel`, with both the storage and colour types fixed to
     * `Any?`.
     */
    @JvmStatic
    fun applyCatalogModel(
        selected: androidx.compose.runtime.MutableState<CatalogModel?>, fromImei: androidx.compose.runtime.MutableState<Boolean>,
        storage: androidx.compose.runtime.MutableState<Any?>, color: androidx.compose.runtime.MutableState<Any?>, model: CatalogModel,
    ) = app.ui.screens.applyCatalogModel(selected, fromImei, storage, color, model)

    /** [DeviceEntryScreen] in compiled form; [host] is the screen holding it (its guard: the form's dirty flag to its handler). */
    @JvmStatic
    fun DeviceEntryScreen(
        prefill: AddPrefill, session: ShopSession, stock: StockStore, catalog: CatalogRepository, onDone: (Boolean) -> Unit,
        host: app.shop.ui4.KindState?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = x0.compose(composer) {
        // With no host the guard stays null, and the screen then intercepts back on its own,
        // because `interceptBack` falls back to true.
        val guard = host?.let {
            object : UnsavedChangesGuard {
                /**
                 * Reports no pending changes of its own, so only the form's own dirtiness decides
                 * whether the discard dialog appears.
                 */
                override val hasPendingChanges get() = false
                /**
                 * A getter, so it reads the host's current `requiresConfirmation` on every access
                 * rather than copying it once.
                 */
                override val interceptBack get() = it.requiresConfirmation
                /**
                 * Passes the dirty flag and the host's current confirmation setting to the host's
                 * handler. Nothing happens if the handler is null.
                 */
                override fun setDirty(dirty: Boolean) { it.handler?.invoke(dirty, it.requiresConfirmation) }
            }
        }
        app.ui.screens.DeviceEntryScreen(prefill, session, stock, catalog, onDone, guard)
    }
}

/**
 * The add form. It needs an active shop and renders nothing while `session.state` has none.
 * Validation is derived from state on every recomposition, and the only way out is through
 * `onDone`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceEntryScreen(
    prefill: AddPrefill,
    session: ShopSession,
    stock: StockStore,
    catalog: CatalogRepository,
    onDone: (Boolean) -> Unit,
    guard: UnsavedChangesGuard? = null,
) {
    val context = LocalContext.current
    val sessionState by session.state.collectAsState()
    val models by catalog.models.collectAsState()
    val stockState by stock.state.collectAsState()
    // Nothing can be added without an active shop.
    val shop = sessionState.shop ?: return
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the catalog refreshes once, when the screen enters composition. It uses
    // the stock devices known at that moment and does not rerun when the stock changes later.
    LaunchedEffect(Unit) {
        catalog.refresh(stockState.devices)
    }
    val refreshing by catalog.refreshing.collectAsState()

    // `remember` without keys takes the prefill values only on first composition. A later
    // `prefill` does not reset the text fields, though its model is still applied by the effect
    // keyed on `prefill`.
    var imei1 by remember { mutableStateOf(prefill.imei) }
    var imei2 by remember { mutableStateOf("") }
    // A snapshot list, so adding or removing photos in `PhotoPicker` recomposes the form. `save()`
    // passes a copy made with `toList()`.
    val photos = remember { mutableStateListOf<Uri>() }
    var selectedModel by remember { mutableStateOf<CatalogModel?>(null) }
    var modelFromImei by remember { mutableStateOf(false) }
    var color by remember { mutableStateOf("") }
    // Null means no storage has been chosen yet. `selectModel` may fill it in when a model offers
    // a single size.
    var storage by remember { mutableStateOf<Int?>(null) }
    var condition by remember { mutableStateOf(DeviceCondition.USED) }
    var batteryHealth by remember { mutableStateOf("") }
    var conditionNote by remember { mutableStateOf("") }
    var warrantyUntil by remember { mutableStateOf<String?>(null) }
    var warrantyNote by remember { mutableStateOf<String?>(null) }
    var warrantyType by remember { mutableStateOf<WarrantyType?>(null) }
    var hasInvoice by remember { mutableStateOf(false) }
    var salePrice by remember { mutableStateOf("") }
    var purchasePrice by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    var shareOnNetwork by remember { mutableStateOf(false) }
    var networkPrice by remember { mutableStateOf("") }
    // Start from the prefill and are overwritten when a scanned QR code matches one of the shop's
    // labels.
    var labelId by remember { mutableStateOf(prefill.labelId) }
    var labelName by remember { mutableStateOf(prefill.labelName) }
    // Only used for the QR button's text, as a fallback when no label name is known.
    var scannedLabelCode by remember { mutableStateOf<String?>(null) }
    var tags by remember { mutableStateOf(emptySet<String>()) }
    var showModelPicker by remember { mutableStateOf(false) }
    var showImeiScanner by remember { mutableStateOf(false) }
    var showQrScanner by remember { mutableStateOf(false) }
    var saving by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    var showDiscardDialog by remember { mutableStateOf(false) }
    // The catalog's suggestion for the current `imei1`. It is kept apart from `selectedModel` so a
    // user's different choice can be flagged as a mismatch.
    var imeiModel by remember { mutableStateOf<CatalogModel?>(null) }
    val labelStore = rememberLabelStore()
    // The first commit's add flow's fields (AddDeviceFlow): box and accessories, abroad, the invoice's kind, and the QR
    // tag to bind, given by the scan tab's "Yeni cihaz ekle" or read with "QR etiketi okut" (CodeScanHandler).
    val accessories = remember { mutableStateOf("") }
    val abroad = remember { mutableStateOf(false) }
    // Defaults to the customer kind. It is submitted even while `hasInvoice` is off and its
    // selector is hidden.
    val invoiceType = remember { mutableStateOf(InvoiceType.CUSTOMER) }
    // The tag to bind on save. Each new QR scan clears it before `CodeScanHandler` decides whether
    // to set it again.
    val labelCode = remember { mutableStateOf(prefill.tagPayload) }
    val labelKind = remember { mutableStateOf(prefill.tagSymbology) }
    // Written by `CodeScanHandler` and shown in warning colour under the QR button.
    val labelMessage = remember { mutableStateOf<String?>(null) }
    // Copies a prefilled tag payload into `scannedLabelCode` once, so the QR button shows the code
    // before any scan.
    LaunchedEffect(Unit) { prefill.tagPayload?.let { scannedLabelCode = it } }

    // Matches either IMEI slot of any stocked device and returns the first hit. It reads
    // `stockState` at call time, so it follows stock updates.
    fun findInStock(imei: String): Device? =
        stockState.devices.firstOrNull { it.imei == imei || it.imei2 == imei }

    // Picking a model drops storage/colour choices the model does not offer.
    fun selectModel(model: CatalogModel) {
        selectedModel = model
        // Cleared here because the model is treated as chosen by hand. The IMEI lookup effect sets
        // it back to true right after calling this.
        modelFromImei = false
        val current = storage
        // An empty option list on the model means "no restriction", so the current storage is kept
        // in that case.
        // The catalog keeps the sizes as text ("128"); they are read as numbers.
        val sizes = model.storageOptions.mapNotNull { it.toIntOrNull() }
        if (current != null && sizes.isNotEmpty() && !sizes.contains(current)) {
            storage = null
        }
        // Runs after the clearing step, so with storage at 512 and model options ["256"], 512 is
        // dropped and 256 is chosen in one call.
        if (storage == null && sizes.size == 1) {
            storage = sizes.first()
        }
        if (color.isNotEmpty() && model.colors.isNotEmpty() && !model.colors.contains(color)) {
            color = ""
        }
    }

    // Example: options ["64", "128"] give [64, 128]. Options ["abc"] parse to an empty list, so
    // the default sizes are offered instead.
    val storageOptions = selectedModel?.storageOptions?.mapNotNull { it.toIntOrNull() }?.takeIf { it.isNotEmpty() } ?: DefaultStorageOptions
    // The stock is searched only at full length (15 digits), so partial input never shows a
    // duplicate error.
    val duplicate1 = if (imei1.length == 15) findInStock(imei1) else null
    val duplicate2 = if (imei2.length == 15) findInStock(imei2) else null

    // Checks run in order: length, equal to IMEI 1, already in stock, then the check-digit test.
    // Only the first failing rule's message is shown.
    val imei2Error = when {
        imei2.isEmpty() -> null
        imei2.length != 15 -> "IMEI 2, 15 hane olmalı (${imei2.length}/15)"
        imei2 == imei1 -> "İki IMEI aynı olamaz."
        duplicate2 != null -> "IMEI 2 zaten stokta."
        !isValidImei(imei2) -> "IMEI 2 hatalı görünüyor. Kontrol edin; yine de kaydedebilirsiniz."
        else -> null
    }
    // Unlike the error text, this leaves out the check-digit test. An IMEI 2 that fails only that
    // test still allows saving, which matches its "save anyway" wording.
    val imei2Ok = imei2.isEmpty() || (imei2.length == 15 && imei2 != imei1 && duplicate2 == null)
    // Equality with IMEI 2 is reported only on the IMEI 2 side. As with IMEI 2, a failed
    // check-digit test here warns but does not block `canSave`.
    val imei1Error = when {
        imei1.isEmpty() -> null
        imei1.length != 15 -> "IMEI 15 hane olmalı (${imei1.length}/15)"
        duplicate1 != null -> "Bu IMEI zaten stokta."
        !isValidImei(imei1) -> "IMEI hatalı görünüyor. Kontrol edin; yine de kaydedebilirsiniz."
        else -> null
    }
    // Shows a warning only when the user picked a model different from the IMEI's suggestion. A
    // model that came from the IMEI itself never counts as a mismatch.
    val imeiMismatch = imeiModel?.takeIf {
        selectedModel != null && it.id != selectedModel?.id && !modelFromImei
    }
    val imeiMismatchMessage = imeiMismatch?.let {
        "Bu IMEI genelde ${it.name} cihazlarda görülüyor. Modeli kontrol edin."
    }

    // Accepts "10.000.000 ₺" style input; decimals after the comma are ignored.
    val networkPriceValue = networkPrice
        .replace("₺", "")
        .replace(" ", "")
        .substringBefore(',')
        .replace(".", "")
        .toDoubleOrNull()
        ?.takeIf { it >= 0.0 }
    // An empty, unparseable or negative price becomes null and counts as 0, so it passes. Example:
    // "10000000" parses to 1.0E7 and passes, while "10000001" fails.
    val networkPriceOk = (networkPriceValue ?: 0.0) <= 1E7
    // A missing model is reported before the price limit, so the price hint appears only once a
    // model is chosen.
    val formHint = when {
        selectedModel == null ->
            "Model seçin. IMEI isteğe bağlı; okutursanız model çoğu zaman kendiliğinden bulunur."
        !networkPriceOk -> "Ağ fiyatı en çok 10.000.000 ₺ olabilir."
        else -> null
    }
    // Storage, colour, condition, warranty note, accessories, abroad, sharing, invoice kind and
    // label fields are not in this list. Changing only those leaves the form clean, and leaving
    // then needs no confirmation.
    val formDirty = imei1.isNotEmpty() || imei2.isNotEmpty() || photos.isNotEmpty() || selectedModel != null ||
        purchasePrice.isNotEmpty() || salePrice.isNotEmpty() || description.isNotEmpty() ||
        batteryHealth.isNotEmpty() || conditionNote.isNotEmpty() || warrantyUntil != null ||
        warrantyType != null || hasInvoice || tags.isNotEmpty() || networkPrice.isNotEmpty()
    // IMEI 1 is optional but must be exactly 15 digits when given. A duplicate in stock blocks
    // saving, a failed check-digit test does not, and a save in progress disables a second one.
    val canSave = (imei1.isEmpty() || imei1.length == 15) &&
        imei2Ok && selectedModel != null && duplicate1 == null && !saving && networkPriceOk
    // Network visibility needs both the shop-level setting and this device's sharing switch.
    val networkVisible = shop.networkEnabled && shareOnNetwork

    // Keyed on `prefill`, so a new prefill object applies its model again through the same storage
    // and colour rules.
    LaunchedEffect(prefill) {
        prefill.model?.let { selectModel(it) }
    }

    // A complete IMEI suggests a model; it is applied only while none is chosen.
    LaunchedEffect(imei1) {
        // Cleared first, so shortening or editing the IMEI drops an old suggestion. A new `imei1`
        // restarts the effect and cancels a lookup still in flight.
        imeiModel = null
        if (imei1.length == 15) {
            val found = catalog.modelForImei(imei1)
            imeiModel = found
            // The suggestion is applied only while no model is chosen, so it never replaces the
            // user's pick.
            if (found != null && selectedModel == null) {
                selectModel(found)
                // Set after `selectModel`, because that function clears the flag.
                modelFromImei = true
            }
        }
    }

    // The guard can add pending changes held outside this form.
    val hasUnsavedChanges = formDirty || guard?.hasPendingChanges == true
    // A save in progress counts as dirty, so the guard keeps blocking navigation until `saving`
    // drops back to false.
    LaunchedEffect(formDirty, saving) {
        guard?.setDirty(formDirty || saving)
    }
    // With no guard, interception is on. While a save runs, back is consumed and ignored.
    // Otherwise a dirty form asks for confirmation, and a clean one leaves with `onDone(false)`.
    BackHandler(enabled = (guard?.interceptBack ?: true) && (hasUnsavedChanges || saving)) {
        if (!saving) {
            if (hasUnsavedChanges) showDiscardDialog = true else onDone(false)
        }
    }

    // Returns early unless `canSave` holds. `saving` disables both save buttons and the back
    // paths. `submitNewDevice` returns null on success or a message to show.
    fun save() {
        if (!canSave) return
        saving = true
        errorMessage = null
        scope.launch {
            val error = submitNewDevice(
                context = context,
                stock = stock,
                labelStore = labelStore,
                session = session,
                shop = shop,
                prefill = prefill,
                guard = guard,
                model = selectedModel,
                imei1 = imei1,
                imei2 = imei2,
                photos = photos.toList(),
                condition = condition,
                storage = storage,
                color = color,
                batteryHealth = batteryHealth,
                conditionNote = conditionNote,
                description = description,
                purchasePrice = purchasePrice,
                salePrice = salePrice,
                shareOnNetwork = shareOnNetwork,
                networkPrice = networkPrice,
                warrantyUntil = warrantyUntil,
                warrantyNote = warrantyNote,
                warrantyType = warrantyType,
                hasInvoice = hasInvoice,
                tags = tags,
                labelId = labelId,
                labelName = labelName,
                accessories = accessories.value,
                abroad = abroad.value,
                invoiceType = invoiceType.value,
                labelCode = labelCode.value,
                labelKind = labelKind.value,
            )
            // Reset before `onDone`, so a failed save turns the buttons back on with the error
            // shown.
            saving = false
            if (error == null) onDone(true) else errorMessage = error
        }
    }

    // `imePadding` keeps the scrolling form above the on-screen keyboard.
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .imePadding()
    ) {
        TopAppBar(
            title = { Text("Cihaz ekle") },
            navigationIcon = {
                IconButton(onClick = {
                    if (!saving) {
                        // Follows the same rules as the system back handler, ignoring taps while a
                        // save runs.
                        if (hasUnsavedChanges) showDiscardDialog = true else onDone(false)
                    }
                }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = { SaveButton(saving = saving, enabled = canSave, onSave = ::save) },
        )
        // Receives the possibly null guard.
        UnsavedChangesNotice(guard)
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 4.dp)
        ) {
            SectionTitle("Cihaz")
            SectionCard {
                // Non-digits are dropped as they are typed, so a pasted "35 209..." loses its
                // spaces. Length is not capped here, and the error shows the count instead.
                OutlinedTextField(
                    value = imei1,
                    onValueChange = { imei1 = it.filter(Char::isDigit) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("IMEI") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
                // The scan result goes straight into `imei1`, which starts the model lookup.
                TextButton(onClick = { showImeiScanner = true }) { Text("IMEI okut") }
                OutlinedTextField(
                    value = imei2,
                    onValueChange = { imei2 = it.filter(Char::isDigit) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("IMEI 2") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
                // The row only opens the model picker, and the choice comes back through
                // `selectModel`.
                ModelRow(selectedModel?.name, onClick = { showModelPicker = true })
                // Clearing storage is not possible from the dropdown. It becomes null only through
                // `selectModel`.
                StorageDropdown(storage, storageOptions, onChange = { storage = it })
                val colors = selectedModel?.colors.orEmpty()
                // The first commit's colour section (ColorFilterSection): "Renk", the model's colours and "+" for another.
                ColorFilterSection(colors, color, color, { color = it })
                TagSelector(session, tags, onChange = { tags = it })
                // The label shown is the matched label's name, otherwise the scanned code,
                // otherwise the scan prompt.
                TextButton(onClick = { showQrScanner = true }) {
                    Text(labelName ?: scannedLabelCode ?: "QR etiketi okut")
                }
                labelMessage.value?.let { FormHint(it, AppPalette.warning) }
            }
            // Only one hint shows, in this order: IMEI 1 error, IMEI 2 error, model mismatch,
            // model found from IMEI, then the general form hint. For example, "choose a model"
            // stays hidden while an IMEI error is pending.
            val imeiError = imei1Error ?: imei2Error
            if (imeiError != null) {
                FormHint(imeiError, AppPalette.warning)
            } else if (imeiMismatchMessage != null) {
                FormHint(imeiMismatchMessage, AppPalette.warning)
            } else if (modelFromImei && selectedModel != null) {
                FormHint("Model IMEI'den bulundu: ${selectedModel!!.name}. Yanlışsa değiştirin.")
            } else if (formHint != null) {
                FormHint(formHint)
            }
            // The note text changes with network visibility.
            VisibilityNote(
                networkVisible = networkVisible,
                note = if (networkVisible) {
                    "IMEI hiçbir yerde görünmez; etiketler yalnızca ağda görünür."
                } else {
                    "IMEI ve etiketler müşteriye görünmez."
                },
            )
            SectionTitle("Fotoğraflar · isteğe bağlı")
            // `PhotoPicker` edits the shared `photos` list in place.
            SectionCard { PhotoPicker(photos) }
            VisibilityNote(networkVisible = networkVisible, note = "İlan görselinde ilk fotoğraf (kapak) kullanılır.")
            SectionTitle("Durum")
            SectionCard {
                // Offers every `DeviceCondition` entry, labelled by its `toString()`.
                OptionChips(DeviceCondition.entries, condition, onSelect = { condition = it })
                BatteryHealthField(batteryHealth, onChange = { batteryHealth = it })
                OutlinedTextField(
                    value = conditionNote,
                    onValueChange = { conditionNote = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Not") },
                )
                // Writes straight into the `accessories` holder.
                OutlinedTextField(
                    value = accessories.value,
                    onValueChange = { accessories.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = B0.s_2.content(LabelScreenKeys.boxAccessoriesKey),
                )
            }
            VisibilityNote(networkVisible = networkVisible)
            SectionTitle("Garanti ve fatura")
            SectionCard {
                WarrantySection(
                    warrantyUntil = warrantyUntil,
                    onWarrantyUntilChange = { warrantyUntil = it },
                    warrantyNote = warrantyNote,
                    onWarrantyNoteChange = { warrantyNote = it },
                    warrantyType = warrantyType,
                    onWarrantyTypeChange = { warrantyType = it },
                    hasInvoice = hasInvoice,
                    onHasInvoiceChange = { hasInvoice = it },
                )
                // The invoice's kind while it has one, and whether it came from abroad (AddDeviceFlow's invoice_type, abroad).
                if (hasInvoice) {
                    // The invoice kind selector appears only while an invoice is marked, but its
                    // last value is kept and submitted either way.
                    Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                        FormSections.StatusSelector(invoiceType.value) { invoiceType.value = it }
                    }
                }
                // The abroad switch is shown whether or not there is an invoice.
                Row(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("Yurt dışı", Modifier.weight(1f))
                    Switch(checked = abroad.value, onCheckedChange = { abroad.value = it })
                }
            }
            VisibilityNote(networkVisible = networkVisible)
            SectionTitle("Fiyat")
            SectionCard {
                PriceInputField("Satış fiyatı", salePrice, onChange = { salePrice = it })
                // Only owners see the purchase price field. For others `purchasePrice` stays
                // empty, because nothing else writes it.
                if (shop.isOwner) {
                    PriceInputField("Alış fiyatı", purchasePrice, onChange = { purchasePrice = it })
                }
            }
            VisibilityNote(
                note = if (shop.isOwner) {
                    "Satış fiyatı ilan görselinde görünür; ağdaki işletmeler satış fiyatını görmez. Alış fiyatını yalnızca siz görürsünüz."
                } else {
                    "Satış fiyatı ilan görselinde görünür; ağdaki işletmeler satış fiyatını görmez."
                },
            )
            SectionTitle("Açıklama")
            SectionCard {
                OutlinedTextField(
                    value = description,
                    onValueChange = { description = it },
                    modifier = Modifier.fillMaxWidth(),
                    minLines = 3,
                )
            }
            VisibilityNote(networkVisible = networkVisible)
            // The whole sharing block is hidden when the shop is not on the network, and then
            // `shareOnNetwork` stays false.
            if (shop.networkEnabled) {
                Spacer(Modifier.height(12.dp))
                SectionCard {
                    Row(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("Ağda paylaş", Modifier.weight(1f))
                        Switch(checked = shareOnNetwork, onCheckedChange = { shareOnNetwork = it })
                    }
                    if (shareOnNetwork) {
                        // Stays filled after sharing is switched off, since the state is not
                        // cleared when the field is hidden.
                        PriceInputField("Ağ fiyatı", networkPrice, showNetworkIcon = true, onChange = { networkPrice = it })
                    }
                }
                // Coloured as danger while the network price is over the limit. Otherwise it uses
                // the default hint colour.
                FormHint(
                    if (shareOnNetwork) {
                        "Fotoğraflar, açıklama, kutu ve garanti bilgisi de görünür; satış fiyatı ve IMEI görünmez. Sadece ağdaki işletmeler görür; boş bırakırsanız ilanda \"Fiyat sorunuz\" yazar. Ağda sıralama stoğa giriş tarihine göredir; paylaşımı kapatıp açmak öne çıkarmaz."
                    } else {
                        "Fotoğraflar, açıklama, kutu ve garanti bilgisi de görünür; satış fiyatı ve IMEI görünmez. Sonradan telefonun detayından da açıp kapatabilirsiniz."
                    },
                    if (!networkPriceOk) AppPalette.danger else null,
                )
            }
            errorMessage?.let {
                Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
            }
            Spacer(Modifier.height(24.dp))
            // Does the same as the top bar action and is enabled under the same `canSave` rule.
            Button(
                onClick = ::save,
                modifier = Modifier.fillMaxWidth().height(54.dp),
                enabled = canSave,
            ) {
                Text("Kaydet")
            }
            Spacer(Modifier.height(32.dp))
        }
    }

    if (showModelPicker) {
        // How many units of each model are already in stock.
        val stockCounts = stockState.devices.mapNotNull { it.modelId }.groupingBy { it }.eachCount()
        // Picking applies `selectModel` and closes the sheet. Retry refreshes the catalog again
        // using the current stock.
        ModelPickerSheet(
            models = models,
            onAdd = { brand, name -> catalog.addModel(shop, brand, name) },
            onPick = { picked ->
                selectModel(picked)
                showModelPicker = false
            },
            onDismiss = { showModelPicker = false },
            stockCounts = stockCounts,
            loading = refreshing,
            onRetry = { scope.launch { catalog.refresh(stockState.devices) } },
        )
    }

    // The scanned value is not digit-filtered here, unlike typed input.
    if (showImeiScanner) {
        ImeiScannerDialog(
            onDismiss = { showImeiScanner = false },
            onResult = { imei1 = it },
        )
    }

    if (showQrScanner) {
        // A scan starts two independent coroutines with no fixed order between them: the tag check
        // and the label lookup.
        CodeScannerDialog(
            "QR etiketi okut",
            ScanFormat.QR,
            onDismiss = { showQrScanner = false },
            onResult = { code ->
                scannedLabelCode = code
                // The tag to bind: the first commit's checks refuse a barcode, another shop's, a bound or a service tag.
                labelCode.value = null
                scope.launch { CodeScanHandler(labelMessage, shop, labelCode, labelKind)(code) }
                scope.launch {
                    // When no label matches, the earlier `labelId` and `labelName` are kept.
                    shop.findLabel(code)?.let { label ->
                        labelId = label.id
                        labelName = label.name
                    }
                }
            },
        )
    }

    if (showDiscardDialog) {
        // Confirming leaves without saving through `onDone(false)`. Dismissing or tapping outside
        // keeps the form open.
        AlertDialog(
            onDismissRequest = { showDiscardDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDiscardDialog = false
                    onDone(false)
                }) { Text("Çık") }
            },
            dismissButton = {
                TextButton(onClick = { showDiscardDialog = false }) { Text("Vazgeç") }
            },
            title = { Text("Kaydedilmemiş değişiklikler silinsin mi?") },
        )
    }
}

/**
 * Takes digits only, with no range check, so "150" is accepted. The "%" prefix is only drawn and
 * never stored.
 */
@Composable
fun BatteryHealthField(value: String, onChange: (String) -> Unit) {
    // Remembered per onChange, so the current onChange is the one called; digits only, so
    // "%" or other characters never reach the state.
    val onValueChange = remember(onChange) { { text: String -> onChange(text.filter(Char::isDigit)) } }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Pil sağlığı") },
        placeholder = { Text("100") },
        prefix = { Text("%") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}

/**
 * Fills in a default `AddPrefill` when none is given and passes no guard, so the form intercepts
 * back on its own.
 */
@Composable
fun AddDeviceScreen(
    prefill: AddPrefill?,
    session: ShopSession,
    stock: StockStore,
    catalog: CatalogRepository,
    onDone: (Boolean) -> Unit,
) {
    DeviceEntryScreen(prefill ?: AddPrefill(), session, stock, catalog, onDone)
}

/**
 * With no colour given, the hint uses `onSurfaceVariant`, the same muted tone as `VisibilityNote`.
 */
@Composable
fun FormHint(text: String, color: Color? = null) {
    Text(
        text,
        Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp),
        color = color ?: MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * The whole row is the click target. The placeholder uses the primary colour so an empty choice
 * stands out, and a chosen name is shown muted.
 */
@Composable
fun ModelRow(name: String?, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("Model", Modifier.weight(1f))
        Text(
            name ?: "Seçin",
            color = if (name == null) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
        )
        Icon(n0_2.a(), contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Stores digits only. The visual transformation changes what is drawn, not the string passed to
 * `onChange`, so saved prices carry no separators.
 */
@Composable
fun PriceInputField(label: String?, value: String, showNetworkIcon: Boolean = false, onChange: (String) -> Unit) {
    val onValueChange = remember(onChange) { { text: String -> onChange(text.filter(Char::isDigit)) } }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { if (label != null) Text(label) },
        leadingIcon = if (showNetworkIcon) {
            { Icon(q_2.b(), contentDescription = null) }
        } else {
            // Null removes the leading icon slot entirely.
            null
        },
        prefix = { Text("₺") },
        visualTransformation = ThousandsSeparatorTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}

/**
 * While saving, a spinner replaces the button, so it cannot be tapped again until `saving` turns
 * false.
 */
@Composable
fun SaveButton(saving: Boolean, enabled: Boolean, onSave: () -> Unit, label: String = "Kaydet") {
    if (saving) {
        CircularProgressIndicator(
            modifier = Modifier.padding(end = 16.dp).size(22.dp),
            strokeWidth = 2.dp,
        )
    } else {
        TextButton(onClick = onSave, enabled = enabled) {
            Text(label)
        }
    }
}

/**
 * `customerVisible` defaults to true. The "only you" tag appears only when both flags are false,
 * and none of this file's calls pass `customerVisible`.
 */
@Composable
fun VisibilityNote(customerVisible: Boolean = true, networkVisible: Boolean = false, note: String? = null) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            if (customerVisible) {
                VisibilityTag(Icons.Outlined.Person, "Müşteri görür")
            }
            if (networkVisible) {
                VisibilityTag(q_2.b(), "Ağdaki işletmeler görür")
            }
            if (!customerVisible && !networkVisible) {
                VisibilityTag(X4_2.c(), "Sadece siz görürsünüz")
            }
        }
        if (note != null) {
            Text(
                note,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun VisibilityTag(icon: ImageVector, text: String) {
    // The icon is sized to 13.dp to sit with the small body text.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(13.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The selected option is found by equality, and each button's text is the option's `toString()`.
 * `itemShape(index, size)` rounds only the outer ends of the first and last button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> OptionChips(options: List<T>, selected: T, enabled: Boolean = true, onSelect: (T) -> Unit) {
    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
        options.forEachIndexed { index, option ->
            SegmentedButton(
                selected = option == selected,
                onClick = { onSelect(option) },
                shape = SegmentedButtonDefaults.itemShape(index, options.size),
                enabled = enabled,
            ) {
                Text(option.toString())
            }
        }
    }
}

/**
 * The text field is read-only and ignores edits, so values change only by picking from the menu,
 * which then closes. A `selected` value outside `options` is still displayed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorageDropdown(selected: Int?, options: List<Int>, onChange: (Int?) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }) {
        OutlinedTextField(
            value = selected?.let { "$it GB" } ?: "",
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.menuAnchor().fillMaxWidth(),
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text("$option GB") },
                    onClick = {
                        onChange(option)
                        expanded = false
                    },
                )
            }
        }
    }
}

/** The IMEI field as the compiled-form restart lambda calls it (app/shop/dispatch/ActionDispatcher.java, kind 3): digits only. */
@Composable
fun ImeiTextField(value: String, onChange: (String) -> Unit) {
    // Same digit-only rule as the form's inline IMEI field, with no length cap.
    OutlinedTextField(
        value = value,
        onValueChange = { onChange(it.filter(Char::isDigit)) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("IMEI") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}
