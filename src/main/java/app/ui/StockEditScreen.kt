/*
 * Draws the trade-in device editor: a form for model, storage, condition and IMEI, plus a catalog
 * picker dialog and an IMEI scanner dialog. The working copy lives in remembered state, and every
 * form or dialog callback replaces it with an edited copy. On entry the catalog syncs against
 * stock devices. Each IMEI change triggers a catalog lookup that may fill in the model. Saving is
 * allowed only with a model, a storage size, and either no IMEI or a 15-digit one not already in
 * stock. Save hands the item to onSave and then closes.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.launch
import pro.elde.app.core.StockViewModel
import app.shop.CatalogViewModel
import app.accessories.ui.TradeIn
import pro.elde.app.core.ShopViewModel
import app.shop.DeviceCondition
import accessories.dialogs.ImeiChecks
import app.ui.ScreenSystemBars as ScreenSetup
import app.ui.AppDialog as EditorScaffold
import widgets.ImeiScannerDialog as ScannerDialog

@Composable
internal fun TradeInEditor(
    tradeIn: TradeIn?,
    shopViewModel: ShopViewModel,
    stock: StockViewModel,
    catalog: CatalogViewModel,
    onSave: (TradeIn) -> Unit,
    onClose: () -> Unit,
) {
    ScreenSetup()
    val stockState by stock.state.collectAsState()
    val catalogState by catalog.models.collectAsState()
    val catalogLoading by catalog.isLoading.collectAsState()
    val scope = rememberCoroutineScope()
    val shopState by shopViewModel.state.collectAsState()

    // A new trade-in starts with no model, no storage, an empty IMEI and USED condition. The
    // remember has no key, so a different tradeIn passed on recomposition is ignored.
    var item by remember { mutableStateOf(
        tradeIn ?: TradeIn(null, null, "", DeviceCondition.USED, "", "", "", "", "")
    ) }
    // showBrand opens the catalog picker and showModel opens the scanner. showColor reaches the
    // form as modelDetected: an IMEI lookup sets it true and a hand-picked model sets it false.
    var showBrand by remember { mutableStateOf(false) }
    var showModel by remember { mutableStateOf(false) }
    var showColor by remember { mutableStateOf(false) }
    var showCondition by remember { mutableStateOf(false) }

    // Runs once when the editor enters composition, using the stock devices known at that moment.
    LaunchedEffect(Unit) {
        catalog.sync(stockState.devices)
    }

    // Reruns on every IMEI edit. A null lookup result leaves the current model untouched.
    LaunchedEffect(item.imei) {
        catalog.findByImei(item.imei)?.let { model ->
            item = item.copy(model = model)
            showColor = true
        }
    }

    // A full 15-digit IMEI that matches either IMEI slot of a device already in stock
    val alreadyInStock = item.imei.length == 15 &&
        stockState.devices.any { it.imei == item.imei || it.imei2 == item.imei }

    // Worked cases: an empty IMEI can be saved, 14 digits blocks saving, and 15 digits not in
    // stock can be saved even when ImeiChecks fails, because that failure only shows a warning.
    val canSave = item.model != null &&
        item.storageGb != null &&
        (item.imei.isEmpty() || (item.imei.length == 15 && !alreadyInStock))

    // Checks run in order, so a short IMEI reports its length before the stock or ImeiChecks
    // messages are reached.
    val imeiError = when {
        item.imei.isEmpty() -> null
        item.imei.length != 15 -> "IMEI 15 hane olmalı (${item.imei.length}/15)"
        alreadyInStock -> "Bu IMEI zaten stokta."
        !ImeiChecks(item.imei) -> "IMEI hatalı görünüyor, kontrol edin."
        else -> null
    }

    // Non-numeric entries are dropped, so ["128", "256GB"] yields [128]. With no model, or no
    // numeric entries, the fixed list from 64 to 1024 is offered.
    val storageOptions = item.model?.storageOptions?.mapNotNull { it.toIntOrNull() }?.takeIf { it.isNotEmpty() } ?: listOf(64, 128, 256, 512, 1024)

    EditorScaffold(
        title = "Takas Cihazı",
        onClose = onClose,
        actions = {
            SaveButton(enabled = canSave, onClick = {
                onSave(item)
                onClose()
            })
        },
    ) {
        TradeInForm(
            item = item,
            imeiError = imeiError,
            storageOptions = storageOptions,
            modelDetected = showColor,
            conditionMenuOpen = showCondition,
            onItemChange = { item = it },
            onPickModel = { showBrand = true },
            onScanImei = { showModel = true },
            onConditionMenuChange = { showCondition = it },
        )
    }

    // The picker is drawn only when a shop is loaded; otherwise the flag stays set and nothing
    // appears. A refresh re-syncs the catalog against the current stock devices.
    if (showBrand) {
        val shop = shopState.shop
        if (shop != null) {
            CatalogPickerDialog(
                models = catalogState,
                onSearch = { query -> catalog.search(shop, query) },
                onSelect = { model ->
                    item = item.copy(model = model)
                    showColor = false
                    showBrand = false
                },
                onDismiss = { showBrand = false },
                isLoading = catalogLoading,
                onRefresh = { scope.launch { catalog.sync(stockState.devices) } },
            )
        }
    }

    // A scanned code replaces the IMEI, which retriggers the catalog lookup above.
    if (showModel) {
        ScannerDialog(
            onDismiss = { showModel = false },
            onResult = { code -> item = item.copy(imei = code) },
        )
    }
}

/** The trade-in editor as the compiled-form callers draw it (app/accessories/ui/ActionLambda.java): [TradeInEditor]. */
object StockEditScreen {
    /**
     * Passes every argument unchanged to TradeInEditor as a static entry point.
     */
    @JvmStatic
    @Composable
    fun render(
        tradeIn: TradeIn?, shopViewModel: ShopViewModel, stock: StockViewModel, catalog: CatalogViewModel,
        onSave: (TradeIn) -> Unit, onClose: () -> Unit,
    ) = TradeInEditor(tradeIn, shopViewModel, stock, catalog, onSave, onClose)
}
