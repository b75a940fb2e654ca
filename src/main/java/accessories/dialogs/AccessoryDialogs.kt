/*
 * Provides the Compose screens, sheets and forms for managing accessory products in the active
 * shop. The detail screen keeps the shown product in `current` and opens the edit, copy, restock,
 * stock-adjust, sell, move and delete overlays by setting boolean states. Each sheet and form
 * first calls requireActiveShop with its dismiss callback and draws nothing if that returns false.
 * Each one holds its inputs, a saving flag and an error text in remembered state, and passes them
 * to a content composable that does the work. Results return through onSaved, onSold or onMoved,
 * which replace the detail screen's `current`, and submitRestock is the suspend step that sends a
 * restock and clears saving.
 */
package accessories.dialogs

import accessories.ui.AccessoryDetailBottomBar
import accessories.ui.AccessoryDetailContent
import accessories.ui.AccessoryFormActions
import accessories.ui.AccessoryFormFields
import accessories.ui.AccessoryFormMode
import accessories.ui.CategoryPickerContent
import accessories.ui.DeleteAccessoryButton
import accessories.ui.DeleteAccessoryText
import accessories.ui.DeleteAccessoryTitle
import accessories.ui.DialogCancelButton
import accessories.ui.DiscardChangesButton
import accessories.ui.DiscardChangesTitle
import accessories.ui.DiscardSaleButton
import accessories.ui.DiscardSaleText
import accessories.ui.DiscardSaleTitle
import accessories.ui.FormCloseButton
import accessories.ui.KeepSaleButton
import accessories.ui.MoveToShopSheetContent
import app.util.PriceFormat
import accessories.ui.SellSheetBottomBar
import accessories.ui.StockAdjustSheetContent
import accessories.ui.dismissDiscardDialog
import accessories.ui.handleFormClose
import accessories.ui.loadMovements
import accessories.ui.syncUnsavedChanges
import androidx.activity.ComponentActivity
import app.shop.IntakeUiState as SessionState
import app.shop.ui.AddStockSheet as RestockSheetContent
import app.shop.ui.PaymentDialogContent as SellSheetContent
import app.shop.ui.ProductRpcApi as AccessoryRepository
import app.shop.ui.SellCloseAction
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.AppDialog as AppScaffold
import components.PaneOverlay
import components.sheetInsets
import gate.requireActiveShop
import labels.DataSource as LabelTarget
import pro.elde.app.features.belrotix.rememberLabelStore
import pane.EmbeddedPane
import app.accessories.ui.PaymentMethod
import app.accessories.ui.PaymentState
import pro.elde.app.core.ShopViewModel as ShopSession
import pro.elde.app.features.accessories.ProductsViewModel as AccessoryStore
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductCategory as AccessoryCategory
import app.util.ClickGuard
import java.util.UUID

/**
 * Bottom sheet for correcting a product's count: the typed count, reason, saving flag, error and a
 * coroutine scope are created here and passed to StockAdjustSheetContent, whose save result
 * reaches the caller through onSaved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StockAdjustSheet(
    product: Product,
    session: ShopSession,
    store: AccessoryStore,
    onDismiss: () -> Unit,
    onSaved: (Product) -> Unit,
) {
    // Without an active shop the sheet is not shown at all.
    if (!requireActiveShop(session, onDismiss)) return
    // Count and reason are raw text and start empty each time the sheet enters composition,
    // because remember has no key.
    val countText = remember { mutableStateOf("") }
    val reasonText = remember { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Work launched in this scope is cancelled when the sheet leaves composition, for example when
    // the caller clears its show flag.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.sheetInsets(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        StockAdjustSheetContent(countText, saving, reasonText, error, scope, onDismiss, onSaved, session, product, store)
    }
}

/**
 * Full-screen category chooser that reports a pick through onPick and leaves closing to the
 * caller. The form's onPick both stores the category and hides the picker.
 */
@Composable
fun CategoryPickerScreen(
    selection: AccessoryCategory,
    onPick: (AccessoryCategory) -> Unit,
    onBack: () -> Unit,
) {
    // Search text for the picker, empty on every opening.
    val query = remember { mutableStateOf("") }
    // No top-bar actions and no bottom bar, only the back callback.
    AppScaffold("Kategori", onBack, null, null, false) {
        CategoryPickerContent(onPick, selection, false, query)
    }
}

/**
 * Shows one product and hosts every action on it. The product parameter only seeds `current`, and
 * later values come from the store's list or from the overlays' callbacks, so the screen follows
 * saves made here or elsewhere.
 */
@Composable
fun AccessoryDetailScreen(
    product: Product,
    session: ShopSession,
    store: AccessoryStore,
    onBack: () -> Unit,
    onSold: () -> Unit,
) {
    val sessionState = session.uiState.collectAsStateWithLifecycle()
    val listState = store.state.collectAsStateWithLifecycle()
    val shop = sessionState.value.shop
    // False while no shop is loaded, so manager-only controls in the top bar stay off until the
    // session has a shop.
    val canManage = shop != null && shop.canManage()
    // Keyed on product.id: opening another product resets `current`, while a new Product object
    // with the same id keeps the locally updated copy.
    val current = remember(product.id) { mutableStateOf(product) }
    val products = listState.value.products
    // Runs whenever the store's list changes. If the list holds a product with `current`'s id,
    // that product replaces `current`; if it is gone, `current` keeps its last value.
    LaunchedEffect(products) {
        listState.value.products.firstOrNull { it.id == current.value.id }?.let { current.value = it }
    }
    val scope = rememberCoroutineScope()
    // Movement history, reset to empty for a new product id and filled by loadMovements.
    val movements = remember(product.id) { mutableStateOf(emptyList<Any>()) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val dataVersion = session.refreshCount.collectAsStateWithLifecycle()
    // Reloads movements when the id, the quantity, the lifecycle or the session's refresh counter
    // changes. For example, a sale that takes quantity from 5 to 4 changes a key and fetches the
    // history again.
    LaunchedEffect(current.value.id, current.value.quantity, lifecycle, dataVersion.value) {
        loadMovements(lifecycle, current, movements)
    }
    // One flag per overlay: a top-bar or bottom-bar action sets it and the overlay's dismiss
    // callback clears it.
    val showMenu = remember { mutableStateOf(false) }
    val showEdit = remember { mutableStateOf(false) }
    val showDuplicate = remember { mutableStateOf(false) }
    val showRestock = remember { mutableStateOf(false) }
    val showAdjust = remember { mutableStateOf(false) }
    val showSell = remember { mutableStateOf(false) }
    val showMove = remember { mutableStateOf(false) }
    val showDelete = remember { mutableStateOf(false) }
    // Cost visibility resets for each product id, unlike the other flags.
    val showCost = remember(product.id) { mutableStateOf(false) }
    // Null when the context is not a ComponentActivity; it is only passed on to the top-bar
    // content.
    val activity = LocalContext.current as? ComponentActivity

    // The third argument draws the top-bar actions from the shared flags; the fourth is the bottom
    // bar that sets showRestock or showSell.
    AppScaffold(
        "",
        onBack,
        {
            // The first commit's top bar actions and "Diğer" menu (ShopScreenContent, TeamContentLambda kind 0).
            B0.s_2.content(
                app.shop.ui.ShopScreenContent(
                    showEdit, showMenu, session, canManage, showCost, scope, activity,
                    showAdjust, showDuplicate, current, showMove, showDelete,
                ),
            )()
        },
        { AccessoryDetailBottomBar(showRestock, current, showSell) },
        false,
    ) {
        AccessoryDetailContent(current, showCost, listState, session, movements)
    }

    // An edit saves onto the same product, so its result replaces `current` directly.
    if (showEdit.value) {
        AccessoryFormScreen(
            session,
            store,
            AccessoryFormMode.Edit(current.value),
            onDismiss = { showEdit.value = false },
            onSaved = { current.value = it },
        )
    }
    // A copy is saved as a new product, so it has no onSaved and `current` stays on the original.
    if (showDuplicate.value) {
        AccessoryFormScreen(
            session,
            store,
            AccessoryFormMode.Copy(current.value),
            onDismiss = { showDuplicate.value = false },
        )
    }
    if (showRestock.value) {
        RestockSheet(
            current.value,
            session,
            store,
            onDismiss = { showRestock.value = false },
            onSaved = { current.value = it },
        )
    }
    if (showAdjust.value) {
        StockAdjustSheet(
            current.value,
            session,
            store,
            onDismiss = { showAdjust.value = false },
            onSaved = { current.value = it },
        )
    }
    // A sale first stores the sold product in `current`, then calls onSold so the caller can
    // react.
    if (showSell.value) {
        SellSheet(
            current.value,
            session,
            store,
            onDismiss = { showSell.value = false },
            onSold = { sold ->
                current.value = sold
                onSold()
            },
        )
    }
    // The move sheet takes no store, so the moved product is written into the store here as well
    // as into `current`.
    if (showMove.value) {
        MoveToShopSheet(
            current.value,
            session,
            onDismiss = { showMove.value = false },
            onMoved = { moved ->
                current.value = moved
                store.upsertProduct(moved)
            },
        )
    }

    // The confirm button receives the scope, store and onBack to carry out the deletion; the
    // cancel button gets only showDelete.
    if (showDelete.value) {
        AlertDialog(
            onDismissRequest = { showDelete.value = false },
            confirmButton = { DeleteAccessoryButton(current, showDelete, scope, onBack, session, store) },
            modifier = Modifier.sheetInsets(),
            dismissButton = { DialogCancelButton(showDelete) },
            title = { DeleteAccessoryTitle(current) },
            text = { DeleteAccessoryText() },
        )
    }
}

/**
 * Add, edit or copy form. It is drawn as a full-screen scaffold when pane is null, or inside an
 * embedded pane with its own top bar and back handling. Field states are seeded once from the
 * edited or copied product, then shared by AccessoryFormFields for input and AccessoryFormActions
 * for saving.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccessoryFormScreen(
    session: ShopSession,
    store: AccessoryStore,
    mode: AccessoryFormMode,
    onDismiss: () -> Unit,
    onSaved: (Product) -> Unit = {},
    pane: EmbeddedPane? = null,
) {
    if (!requireActiveShop(session, onDismiss)) return
    val sessionState = session.uiState.collectAsStateWithLifecycle()
    val listState = store.state.collectAsStateWithLifecycle()
    val shop = sessionState.value.shop
    val canManage = shop != null && shop.canManage()
    // Non-null only in Edit mode; the title, autofocus, the unsaved-work check and the actions all
    // branch on it.
    val editing = (mode as? AccessoryFormMode.Edit)?.product
    // A copy starts from another product's values but is saved as a new one.
    val source = editing ?: (mode as? AccessoryFormMode.Copy)?.product
    val scope = rememberCoroutineScope()

    // Seeded once: remember has no key, so a later mode on the same composition does not reset the
    // fields.
    val name = remember { mutableStateOf(source?.name ?: "") }
    val category = remember { mutableStateOf(source?.category ?: AccessoryCategory.CASE) }
    val barcode = remember { mutableStateOf(source?.barcode ?: "") }
    // A new product passes null to PriceFormat.format, and whatever text it returns becomes the
    // start value that hasChanges tests for emptiness.
    val price = remember { mutableStateOf(PriceFormat.format(source?.price)) }
    // Cost is not read from Product but from the store's cost map by id, so a copy also starts
    // with the original's cost.
    val cost = remember { mutableStateOf(PriceFormat.format(source?.let { listState.value.costs[it.id] })) }
    // Quantity always starts empty, even when editing or copying.
    val quantity = remember { mutableStateOf("") }
    // A new product's threshold defaults to 2, the same value hasChanges treats as unchanged.
    val lowStock = remember { mutableIntStateOf(source?.lowStockThreshold ?: 2) }
    // Device model is taken only from an edited product, so a copy starts without one.
    val deviceModel = remember { mutableStateOf(editing?.deviceModel ?: "") }
    val showModelPicker = remember { mutableStateOf(false) }
    val showCategoryPicker = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    val labelStore = rememberLabelStore()
    // Labels are preloaded only for a copy (source set, editing null); new and edited products
    // start with an empty set.
    val labels = remember {
        mutableStateOf(
            if (editing == null && source != null) {
                labelStore.state.value.linksFor(LabelTarget.PRODUCT, source.id)
            } else {
                emptySet()
            }
        )
    }
    val focusRequester = remember { FocusRequester() }
    // Edit forms skip autofocus. Add and copy forms call requestFocus, and each failure waits one
    // frame through withFrameNanos before trying again.
    LaunchedEffect(Unit) {
        // A dialog's fields are laid out some frames after its caller here: ask until they are.
        if (editing == null) while (runCatching { focusRequester.requestFocus() }.isFailure) withFrameNanos { }
    }

    // Save needs a non-blank name and no save already running.
    val canSave = !name.value.isBlank() && !saving.value
    val showDiscard = remember { mutableStateOf(false) }
    // Only a new, partly filled form counts as unsaved work.
    val hasChanges = editing == null && (
        !name.value.isBlank() ||
            barcode.value.isNotEmpty() ||
            price.value.isNotEmpty() ||
            cost.value.isNotEmpty() ||
            quantity.value.isNotEmpty() ||
            deviceModel.value.isNotEmpty() ||
            labels.value.isNotEmpty() ||
            category.value != AccessoryCategory.CASE ||
            lowStock.intValue != 2
        )
    // Keeps the pane's unsaved-changes state in step each time hasChanges or saving flips.
    LaunchedEffect(hasChanges, saving.value) {
        syncUnsavedChanges(pane, hasChanges, saving)
    }
    // Only an embedded form intercepts back, and only while the pane asks for it; it then uses the
    // same close handling as the pane's close button.
    if (pane != null) {
        BackHandler(enabled = pane.interceptBack) {
            handleFormClose(pane, onDismiss, saving, showDiscard)
        }
    }

    // New and copied products share the add title; only Edit mode gets the edit title.
    val title = if (editing == null) "Aksesuar Ekle" else "D\u00fczenle"
    // Actions and fields are built once as lambdas so both layouts below draw the same content.
    val formActions: @Composable RowScope.() -> Unit = {
        AccessoryFormActions(
            sessionState, scope, canManage, editing, listState, store, onSaved, session, labelStore, pane,
            onDismiss, canSave, saving, error, name, price, cost, category, barcode, deviceModel, lowStock,
            quantity, labels,
        )
    }
    val formContent: @Composable ColumnScope.() -> Unit = {
        AccessoryFormFields(
            canManage, editing, focusRequester, session, labelStore, name, showCategoryPicker, category,
            barcode, labels, price, cost, quantity, lowStock, deviceModel, showModelPicker, error,
        )
    }

    // Without a pane, AppScaffold uses onDismiss as its back action. With a pane, the form draws
    // its own column, top bar and pane overlay, padded above the keyboard.
    if (pane == null) {
        AppScaffold(title, onDismiss, formActions, null, false, formContent)
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .imePadding(),
        ) {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { FormCloseButton(pane, onDismiss, saving, showDiscard) },
                actions = { formActions() },
            )
            PaneOverlay(pane)
            formContent()
        }
    }

    // Discard confirmation raised by the close handlers; its confirm button receives onDismiss.
    if (showDiscard.value) {
        AlertDialog(
            onDismissRequest = { showDiscard.value = false },
            confirmButton = { DiscardChangesButton(onDismiss, showDiscard) },
            dismissButton = { DialogCancelButton(showDiscard) },
            title = { DiscardChangesTitle() },
        )
    }
    // A pick stores the category and closes the picker, while back only closes it.
    if (showCategoryPicker.value) {
        CategoryPickerScreen(
            category.value,
            onPick = {
                category.value = it
                showCategoryPicker.value = false
            },
            onBack = { showCategoryPicker.value = false },
        )
    }
    // onPick only stores the model; the picker is closed through onDismiss.
    if (showModelPicker.value) {
        DeviceModelPicker(
            onDismiss = { showModelPicker.value = false },
            onPick = { deviceModel.value = it },
        )
    }
}

/**
 * Bottom sheet for moving stock of a product to another shop. The target list, the selected shop,
 * the quantity and the flags are passed to MoveToShopSheetContent, which reports the moved product
 * through onMoved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoveToShopSheet(
    product: Product,
    session: ShopSession,
    onDismiss: () -> Unit,
    onMoved: (Product) -> Unit,
) {
    if (!requireActiveShop(session, onDismiss)) return
    // Computed once and excluding the product's own shop, so shops added while the sheet is open
    // are not listed.
    val otherShops = remember { session.shops().filter { it.id != product.shopId } }
    // Preselects the first other shop; null when the session has no other shop.
    val selectedShopId = remember { mutableStateOf(otherShops.firstOrNull()?.id) }
    // The move quantity starts at 1.
    val quantity = remember { mutableIntStateOf(1) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.sheetInsets(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        MoveToShopSheetContent(selectedShopId, saving, error, quantity, scope, otherShops, onDismiss, onMoved, session, product)
    }
}

/**
 * Bottom sheet for adding stock. Its states, requestId and callbacks are handed to
 * RestockSheetContent and match the parameters that submitRestock takes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RestockSheet(
    product: Product,
    session: ShopSession,
    store: AccessoryStore,
    onDismiss: () -> Unit,
    onSaved: (Product) -> Unit = {},
) {
    if (!requireActiveShop(session, onDismiss)) return
    val sessionState = session.uiState.collectAsStateWithLifecycle()
    val listState = store.state.collectAsStateWithLifecycle()
    val shop = sessionState.value.shop
    val canManage = shop != null && shop.canManage()
    val quantityText = remember { mutableStateOf("") }
    val priceText = remember { mutableStateOf("") }
    val noteText = remember { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Survives recreation so a repeated submit is recognised as the same request.
    val requestId = rememberSaveable { UUID.randomUUID().toString() }
    val scope = rememberCoroutineScope()
    // Parsed on every recomposition: "12" gives 12, and empty or non-numeric text gives 0.
    val quantity = quantityText.value.toIntOrNull() ?: 0
    val focusRequester = remember { FocusRequester() }
    // Unlike the form, the restock sheet always focuses on opening, retrying once per frame until
    // the field accepts focus.
    LaunchedEffect(Unit) {
        while (runCatching { focusRequester.requestFocus() }.isFailure) withFrameNanos { }
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.sheetInsets(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        RestockSheetContent(
            quantity, onDismiss, scope, product, canManage, requestId, store, sessionState, onSaved, session,
            saving, priceText, noteText, error, focusRequester, quantityText, listState,
        )
    }
}

/**
 * Rounded single-line search input without an underline. The caller owns the text, and the clear
 * icon appears only while the query is non-empty and clears it through onChange("").
 */
@Composable
fun SearchField(query: String, placeholder: String, onChange: (String) -> Unit) {
    val clearButton: (@Composable () -> Unit)? = if (query.isNotEmpty()) {
        {
            IconButton(onClick = { onChange("") }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    } else {
        null
    }
    TextField(
        value = query,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = clearButton,
        singleLine = true,
        shape = CircleShape,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}

/**
 * Full-screen sale of one product. Price text, quantity and PaymentState produce the total and
 * profit on each recomposition. Closing with edits goes through SellCloseAction and the discard
 * dialog, and one ClickGuard is shared by the close action and the dialog buttons.
 */
@Composable
fun SellSheet(
    product: Product,
    session: ShopSession,
    store: AccessoryStore,
    onDismiss: () -> Unit,
    onSold: (Product) -> Unit,
) {
    // Read before the shop check; the list price seeds both the editable price text and the
    // baseline used to detect edits.
    val listPrice = product.price
    if (!requireActiveShop(session, onDismiss)) return
    val sessionState = session.uiState.collectAsStateWithLifecycle()
    val listState = store.state.collectAsStateWithLifecycle()
    val shop = sessionState.value.shop
    val canManage = shop != null && shop.canManage()
    // Null when no shop is loaded; it is given to PaymentState, the bottom bar and the content.
    val commissionRate = sessionState.value.shop?.cardFeeRate

    val quantity = remember { mutableIntStateOf(1) }
    val priceText = remember { mutableStateOf(PriceFormat.format(listPrice)) }
    val initialPriceText = remember { PriceFormat.format(listPrice) }
    // Created once with the first rate, because remember has no key, so later rate changes do not
    // reach it.
    val payment = remember { PaymentState(commissionRate) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val requestId = rememberSaveable { UUID.randomUUID().toString() }
    val scope = rememberCoroutineScope()

    // Unparsable price text gives null and counts as 0 in the total: "abc" × 3 = 0.0, while "25.5"
    // × 2 = 51.0.
    val unitPrice = priceText.value.toDoubleOrNull()
    val total = (unitPrice ?: 0.0) * quantity.intValue
    // Runs only when total changes and pushes it into PaymentState, whose commission() is used for
    // profit.
    LaunchedEffect(total) {
        payment.updateTotal(total)
    }
    val cost = listState.value.costs[product.id]
    // Profit is only shown to users who may see the cost.
    val profit = if (canManage && cost != null && unitPrice != null) {
        (unitPrice - cost) * quantity.intValue - payment.commission()
    } else {
        null
    }

    val showDiscard = remember { mutableStateOf(false) }
    val guard = remember { ClickGuard() }
    // The sale counts as changed once any value leaves its start: quantity 1, the list-price text,
    // cash payment and no payment edits.
    val changed = !(
        quantity.intValue == 1 &&
            priceText.value == initialPriceText &&
            payment.method.value == PaymentMethod.CASH &&
            !payment.hasChanges()
        )

    if (showDiscard.value) {
        AlertDialog(
            onDismissRequest = { dismissDiscardDialog(guard, showDiscard) },
            confirmButton = { DiscardSaleButton(showDiscard, onDismiss, guard) },
            dismissButton = { KeepSaleButton(guard, showDiscard) },
            title = { DiscardSaleTitle() },
            text = { DiscardSaleText() },
        )
    }

    // Used as the scaffold's back action; it builds a SellCloseAction from the latest changed
    // value and the shared saving, guard and showDiscard states, then runs it.
    fun requestClose() {
        SellCloseAction(changed, onDismiss, saving, guard, showDiscard, 0)()
    }

    // No top-bar actions; the bottom bar receives the requestId, guard, store and callbacks needed
    // to submit the sale.
    AppScaffold(
        "Aksesuar Sat",
        ::requestClose,
        null,
        {
            SellSheetBottomBar(
                saving, showDiscard, error, quantity, scope, payment, unitPrice, commissionRate, requestId,
                onDismiss, onSold, guard, session, product, store, canManage,
            )
        },
        false,
    ) {
        SellSheetContent(payment, canManage, commissionRate, product, total, profit, quantity, priceText, error)
    }
}

// Its continuation (app/shop/ui/LoadContinuation2.java) calls it saveProduct.
@JvmName("saveProduct")
suspend fun submitRestock(
    product: Product,
    quantity: Int,
    canManage: Boolean,
    requestId: String,
    store: AccessoryStore,
    onSaved: (Product) -> Unit,
    session: ShopSession,
    onDismiss: () -> Unit,
    priceText: MutableState<String>,
    noteText: MutableState<String>,
    sessionState: State<SessionState>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    // Runs in the caller's coroutine. Any exception from the request or the store update is shown
    // in error instead of propagating, and the sheet stays open.
    try {
        // Only managers send a purchase price, and unparsable text sends null as well.
        val price = if (canManage) priceText.value.toDoubleOrNull() else null
        // The requestId survives recreation, so a repeated submit sends the same id.
        val saved = AccessoryRepository.restockProduct(product.id, quantity, price, trimmedOrNull(noteText.value), requestId)
        store.upsertProduct(saved)
        // Managers also reload the current shop's product list; when no shop is loaded, nothing is
        // reloaded.
        if (canManage) {
            val shopId = sessionState.value.shop?.id
            if (shopId != null) {
                store.loadProducts(shopId, true)
            }
        }
        // On success the caller gets the new product, a message shows the added and resulting
        // amounts (e.g. +3 · 15), then the sheet closes.
        onSaved(saved)
        session.showMessage("+$quantity \u00b7 ${saved.quantity} adet")
        onDismiss()
    } catch (e: Exception) {
        error.value = errorMessage(e)
    }
    // Cleared after both success and failure, so a failed submit can be retried.
    saving.value = false
}

/**
 * Trims the note and returns null for empty or whitespace-only text: "  box  " gives "box" and "
 * " gives null.
 */
fun trimmedOrNull(text: String): String? {
    val trimmed = text.trim()
    return if (trimmed.isBlank()) null else trimmed
}

/** Sets a dialog's or a switch's flag (the compiled click lambdas close a dialog with it). */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The accessory form as the compiled-form callers draw it (app/shop/ui/PanelContent.java): [mode] is the form's mode
 * (an AccessoryFormMode), [onDismiss] closes it and [onSaved] hears the saved product. [host] is the add form's
 * host the editor sits in; the form itself runs full-screen (no pane).
 */
@Suppress("UNUSED_PARAMETER")
fun AccessoryEditor(
    session: pro.elde.app.core.ShopViewModel,
    products: pro.elde.app.features.accessories.ProductsViewModel,
    mode: app.shop.ui.Marker,
    onDismiss: app.functions.Callback,
    onSaved: (Product) -> Any?,
    host: app.shop.ui4.KindState,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    default: Int,
) = x0.compose(composer) {
    // Forwards to AccessoryFormScreen with no pane, casting mode to AccessoryFormMode and dropping
    // onSaved's return value.
    AccessoryFormScreen(session, products, mode as AccessoryFormMode, { onDismiss() }, { onSaved(it) })
}
