/*
 * Builds the stock tab's pieces: the title, the bar's actions, the phone/accessory switch, the
 * swipe background, a device's long-press menu, the device list with its filters, the stock routes
 * and the delete dialog. The filter chips and menu items change only the MutableState values their
 * callers pass in; the caller rebuilds the list from those states. StockListContent owns a share
 * state and provides it through LocalListingShare, which DeviceMenuItems reads to offer "İlanı
 * paylaş". In StockActions, each menu item closes the menu and raises a flag, and that flag shows
 * a dialog lower down in the same function.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.shop.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Sell
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.ShareListingScreen
import app.features.branchstock.StockExportDialog
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.screens.DeleteDeviceAction
import app.ui.screens.DeleteDeviceTitle
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import accessories.dialogs.CountPickerRow
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.loading.NavHostContent
import app.shop.CatalogViewModel as Catalog
import app.shop.DeviceCondition
import pro.elde.app.core.StockViewModel as StockRepository
import pro.elde.app.features.accessories.ProductsViewModel as ProductRepository
import app.shop.FormatUtils
import app.shop.IntakeUiState
import app.shop.ShopState as StockState
import app.shop.ui.StockState as ProductState
import app.ui.EmptyState
import app.paywall.licenseStatus
import pro.elde.app.features.count.CountSession
import pro.elde.app.features.count.RunningCountCard
import labels.DataSource as LabelTarget
import labels.LabelState
import app.ui.showBulkRepriceDialog
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel as ShopSession
import shared.DeviceStatus
import theme.ShopColors

/** The stock tab's title: "Stok", and the shop's name under it while the bar is expanded. */
@Composable
fun StockTitle(scrollBehavior: TopAppBarScrollBehavior, state: IntakeUiState) {
    // Drawn as a column, so the shop's name appears under "Stok" rather than beside it.
    Column {
        Text("Stok", fontWeight = FontWeight.Bold)
        val shopName = state.shop?.name
        // The name shows only while the bar is less than half collapsed: at a collapsedFraction of
        // 0.3 it is drawn, at 0.6 it is hidden. A null shop never shows a name.
        if (shopName != null && scrollBehavior.state.collapsedFraction < 0.5f) {
            Text(shopName, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
        }
    }
}

/** The shop switch and its menu (app.ui.ShopMenuButton: the shops, the shop's info and team, sign-out). */
@Composable
fun ShopSwitcherButton(session: ShopSession) = app.ui.ShopMenuButton(session)

/**
 * The bar's actions: scan a code, add a phone (the product view adds from its own list), and the
 * menu's stock summary, stock count, count history and bulk reprice.
 */
@Composable
fun StockActions(
    showProducts: Boolean,
    onScan: () -> Unit,
    onEdit: (String?) -> Unit,
    stockState: StockState,
    showHistory: MutableState<Boolean>,
    session: ShopSession,
    onBack: () -> Unit,
    sessionState: IntakeUiState,
    showSummary: MutableState<Boolean>,
    showCount: MutableState<Boolean>,
    stock: StockRepository,
) {
    // Scanning is offered in both the phone and the accessory view.
    IconButton(onClick = onScan) { Icon(Icons.Outlined.QrCodeScanner, contentDescription = "Tara") }
    // The add button appears only in the phone view and passes null, where the list's edit path
    // passes "edit/<id>".
    if (!showProducts) {
        IconButton(onClick = { onEdit(null) }) { B0.s_2.content(ToolbarContent(0, false))() }
    }
    // These three flags are remembered here, so they reset whenever StockActions leaves the
    // composition; the summary, count and history flags are the caller's.
    val menu = remember { mutableStateOf(false) }
    val reprice = remember { mutableStateOf(false) }
    val export = remember { mutableStateOf(false) }
    // The menu button only opens the DropdownMenu below; each item closes it again.
    IconButton(onClick = { menu.value = true }) { B0.s_2.content(ChipComposables.chipLambda4)() }
    DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
        // Each item clears menu before raising its flag, so the menu doesn't stay open behind the
        // dialog or sheet it opens.
        DropdownMenuItem(text = { Text("Stok özeti") }, onClick = { menu.value = false; showSummary.value = true })
        // The stock count exists only for phones; in the accessory view it is left out.
        if (!showProducts) {
            DropdownMenuItem(
                text = { Text("Stok sayımı") },
                onClick = { menu.value = false; showCount.value = true },
                leadingIcon = B0.s_2.content(ChipComposables.chipLambda3),
            )
        }
        // Count history is offered in both views.
        DropdownMenuItem(
            text = B0.s_2.content(ChipComposables.chipLambda7),
            onClick = { menu.value = false; showHistory.value = true },
            leadingIcon = B0.s_2.content(ChipComposables.chipLambda8),
        )
        // Bulk reprice and the brand/model share work on devices, so the accessory view leaves
        // them out.
        if (!showProducts) {
            DropdownMenuItem(
                text = B0.s_2.content(ChipComposables.chipLambda5),
                onClick = { menu.value = false; reprice.value = true },
                leadingIcon = B0.s_2.content(ChipComposables.chipLambda6),
            )
            // This item raises export, and the dialog below shows only once there is also a shop.
            DropdownMenuItem(text = { Text("Marka ve modele göre paylaş") }, onClick = { menu.value = false; export.value = true })
        }
    }
    // The shop is collected from the session's state on every recomposition; until it is non-null,
    // the export dialog stays hidden even with its flag up.
    val shop = session.state.collectAsState().value.shop
    // Only devices with status IN_STOCK go to the export; reserved and sold ones are left out.
    if (export.value && shop != null) {
        StockExportDialog(shop, stockState.devices.filter { it.status == DeviceStatus.IN_STOCK }) { export.value = false }
    }
    // The first commit's ItemContent (kinds 0 and 1) draws the dialog with the shop and the stock.
    if (reprice.value) showBulkRepriceDialog(session, stock) { reprice.value = false }
}

/** The phone / accessory switch: the devices in stock against the accessories' units. */
@Composable
fun StockModeSwitch(showProducts: Boolean, stock: StockState, products: ProductState, productMode: MutableState<Boolean>) {
    // CountPickerRow gets the selected side, the devices in stock and the total units of available
    // products: two available products with quantities 3 and 5 give 8.
    Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        CountPickerRow(
            showProducts,
            stock.inStockCount,
            products.availableProducts().sumOf { it.quantity },
            { productMode.value = it },
            Modifier,
        )
    }
}

/** What shows under a row being swiped: sell toward the end, delete toward the start. */
@Composable
fun SwipeBackground(state: SwipeToDismissBoxState) {
    // A settled row draws nothing, so no colour shows under a row at rest.
    if (state.dismissDirection == SwipeToDismissBoxValue.Settled) return
    // A swipe from start to end means sell; any other unsettled direction (end to start) means
    // delete.
    val toSell = state.dismissDirection == SwipeToDismissBoxValue.StartToEnd
    val color = if (toSell) ShopColors.success else MaterialTheme.colorScheme.error
    // The tint is kept at 18% alpha, and the row lines its content up on the side the swipe
    // uncovers: start for sell, end for delete.
    Row(
        Modifier.fillMaxSize().background(color.copy(alpha = 0.18f)).padding(horizontal = 20.dp),
        horizontalArrangement = if (toSell) Arrangement.Start else Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(if (toSell) Icons.Outlined.Sell else Icons.Outlined.Delete, contentDescription = null, tint = color)
        // The leading space keeps the label apart from the icon, since the row has no spacing of
        // its own.
        Text(if (toSell) " Sat" else " Sil", color = color, fontWeight = FontWeight.SemiBold)
    }
}

/** A device's long-press menu: sell, edit, and delete while it may be deleted. */
@Composable
fun DeviceMenuItems(
    device: Device,
    onSell: (Device) -> Unit,
    onDelete: (Device) -> Unit,
    onDuplicate: (Device) -> Unit,
    expanded: MutableState<Boolean>,
) {
    // The first commit's row actions (ChipComposables 11-16): "Sat", "Düzenle" ([onDuplicate] opens the edit form) and
    // "İlanı paylaş" (the stock list's share screen, as the device page's).
    val share = LocalListingShare.current
    // Sell is offered only while the device is available.
    if (device.isAvailable) {
        DropdownMenuItem(
            text = B0.s_2.content(ChipComposables.chipLambda11),
            onClick = { expanded.value = false; onSell(device) },
            leadingIcon = B0.s_2.content(ChipComposables.chipLambda12),
        )
    }
    // Edit is always offered; it calls onDuplicate, which the caller uses to open the form.
    DropdownMenuItem(
        text = B0.s_2.content(ChipComposables.chipLambda13),
        onClick = { expanded.value = false; onDuplicate(device) },
        leadingIcon = B0.s_2.content(ChipComposables.chipLambda14),
    )
    // Sharing needs both an available device and a provider. Outside StockListContent,
    // LocalListingShare is null, so the item is hidden.
    if (device.isAvailable && share != null) {
        DropdownMenuItem(
            text = B0.s_2.content(ChipComposables.chipLambda15),
            onClick = { expanded.value = false; share.value = device },
            leadingIcon = B0.s_2.content(ChipComposables.chipLambda16),
        )
    }
    // Delete is listed only when the device allows it, and it is drawn in the error colour with no
    // icon.
    if (device.canDelete()) {
        DropdownMenuItem(
            text = { Text("Sil", color = MaterialTheme.colorScheme.error) },
            onClick = { expanded.value = false; onDelete(device) },
        )
    }
}

/** The device whose listing the stock list shares (a row's "İlanı paylaş"); null where no list offers it. */
val LocalListingShare = staticCompositionLocalOf<MutableState<Device?>?> { null }

/**
 * The device list under the bar: search, the phone/accessory switch, the stock's figures, the
 * 30-day banner, the filters (status, condition, abroad, label, brand) with their counts, and the
 * devices grouped by model.
 */
@Composable
fun StockListContent(
    activeFilterCount: Int,
    stockState: State<StockState>,
    conditionFilter: MutableState<DeviceCondition?>,
    statusFilter: MutableState<DeviceStatus?>,
    abroadOnly: MutableState<Boolean>,
    labelFilter: MutableState<String?>,
    labelState: State<LabelState>,
    query: MutableState<String>,
    brandFilter: MutableState<String?>,
    searchField: @Composable () -> Unit,
    modeSwitch: @Composable () -> Unit,
    brandCounts: List<Pair<String, Int>>,
    visible: List<Device>,
    modelGroups: List<Pair<String, List<Device>>>,
    onEdit: (String?) -> Unit,
    onSell: (Device) -> Unit,
    onDelete: (Device) -> Unit,
    onOpen: (Device) -> Unit,
    supportsProducts: Boolean,
    session: ShopSession,
    countState: State<Any?>,
    showCount: MutableState<Boolean>,
) {
    // One snapshot of the stock state is used for the whole list build, so every section reads the
    // same devices.
    val state = stockState.value
    // A row's "İlanı paylaş" opens the device page's share screen (DealPanel mode 1) over the list.
    val share = remember { mutableStateOf<Device?>(null) }
    // Setting share from a row shows the share screen over the list; closing it sets share back to
    // null.
    share.value?.let { ShareListingScreen(it, session.state.collectAsState().value.shop) { share.value = null } }
    // A local helper for chip counts: it passes every live filter to countDevices, plus the chip's
    // own filter key as ignore and the chip's predicate.
    fun count(ignore: String?, predicate: (Device) -> Boolean) = countDevices(
        stockState, statusFilter, conditionFilter, abroadOnly, labelFilter, labelState, query, brandFilter, ignore, predicate,
    )
    // The provider wraps the whole LazyColumn, so every row's long-press menu inside it sees the
    // same share state.
    CompositionLocalProvider(LocalListingShare provides share) { LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 24.dp)) {
        // The trial banner heads the list, as in ShopStockContent (LazyItemHost's kind 2).
        section { Box(Modifier.padding(horizontal = 16.dp)) { licenseStatus(session) } }
        (countState.value as? CountSession)?.let { running -> section { RunningCountCard(running, showCount) } }
        // The search field is the caller's composable, placed with a margin.
        section { Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) { searchField() } }
        // The phone/accessory switch appears only when the shop supports products.
        if (supportsProducts) section(modeSwitch)
        // With no devices at all, none of the figures, filters or groups below are built.
        if (state.devices.isEmpty()) {
            // The first commit's empty stock (DeviceResultsContent): its add button opens the add form with no tag. Its
            // other branch (nothing matching the search) clears filters this list doesn't have, so those states are
            // fresh ones that the empty stock doesn't read.
            item {
                // While loading, the item draws nothing, so the empty-stock screen doesn't flash
                // before the data arrives.
                if (state.isLoading) return@item
                DeviceResultsContent(
                    session, emptyList(), 0, mutableStateOf(null), mutableStateOf(null), mutableStateOf(false),
                    mutableStateOf(null), mutableStateOf(null), mutableStateOf(state), onEdit,
                ).invoke(this, currentComposer, 0)
            }
            // This return ends the LazyColumn content, so no section after it is added for an
            // empty stock.
            return@LazyColumn
        }
        section {
            // The first commit's "Stokta" / "Stok değeri" cards (ShopSectionContent kind 5).
            val summary = remember { mutableStateOf<Any?>(state) }
            summary.value = state
            // The receiver is null because this content is drawn in a Box, not in a slot scope.
            Box(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) { ShopSectionContent(summary, 5).invoke(null, currentComposer, 0) }
        }
        // Devices in stock for 30 days or more: a tap shows them.
        val aged = state.devices.count { it.status == DeviceStatus.IN_STOCK && FormatUtils.daysSince(it.createdAt) >= 30L }
        // The banner shows only when at least one in-stock device is 30 or more days old; reserved
        // or sold devices never count toward it.
        if (aged > 0) {
            section {
                // Tapping the banner sets the status filter to IN_STOCK; it does not narrow the
                // list to the aged devices.
                Row(
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(ShopColors.warning.copy(alpha = 0.14f))
                        .clickable { statusFilter.value = DeviceStatus.IN_STOCK }
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Outlined.Schedule, contentDescription = null, tint = ShopColors.warning)
                    // With three such devices, this reads " 3 cihaz 30 günden uzun süredir
                    // stokta".
                    Text(" $aged cihaz 30 günden uzun süredir stokta", style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
        section {
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                item {
                    // The count ignores the status filter itself and counts reserved devices under
                    // the other filters.
                    val n = count("status") { it.status == DeviceStatus.RESERVED }
                    FilterChip(statusFilter.value == DeviceStatus.RESERVED, {
                        // Tapping toggles the chip: RESERVED turns on (replacing any other status)
                        // or, if it is already set, the filter clears to null.
                        statusFilter.value = if (statusFilter.value == DeviceStatus.RESERVED) null else DeviceStatus.RESERVED
                    }, { Text("Ayrılmış $n") })
                }
                // There is one chip for each DeviceCondition entry, and each shows its own count;
                // picking one condition replaces another.
                items(DeviceCondition.entries) { c ->
                    val n = count("condition") { it.condition == c }
                    FilterChip(conditionFilter.value == c, {
                        conditionFilter.value = if (conditionFilter.value == c) null else c
                    }, { Text("${c.label} $n") })
                }
                item {
                    // Only abroad == true counts, so devices with a null abroad value are not
                    // included.
                    val n = count("abroad") { it.abroad == true }
                    // The abroad chip flips a boolean rather than toggling a nullable choice.
                    FilterChip(abroadOnly.value, { abroadOnly.value = !abroadOnly.value }, { Text("Yurt dışı $n") })
                }
                // Label chips show no count and select by label id, tapping again to clear.
                items(labelState.value.labels) { label ->
                    FilterChip(labelFilter.value == label.id, {
                        labelFilter.value = if (labelFilter.value == label.id) null else label.id
                    }, { Text(label.name) })
                }
            }
        }
        // The brand row appears only with two or more brands, since a single brand's chip wouldn't
        // narrow the list.
        if (brandCounts.size > 1) {
            section {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(brandCounts) { (brand, n) ->
                        filterChip(brand, n, brandFilter.value == brand) {
                            brandFilter.value = if (brandFilter.value == brand) null else brand
                        }
                    }
                }
            }
        }
        // The clear button resets condition, status, abroad, label and brand, but it leaves the
        // search query as it is.
        if (activeFilterCount > 0) {
            section {
                // The button's label comes from RowComposables.rowLambda1.
                TextButton(
                    onClick = {
                        conditionFilter.value = null; statusFilter.value = null; abroadOnly.value = false
                        labelFilter.value = null; brandFilter.value = null
                    },
                    modifier = Modifier.padding(horizontal = 8.dp),
                    content = B0.s_2.content1(RowComposables.rowLambda1),
                )
            }
        }
        // The empty message shows when no device passes the filters, while the stock itself is not
        // empty.
        if (visible.isEmpty()) {
            section {
                EmptyState(Icons.Outlined.Inventory2, "Eşleşen cihaz yok", "Aramayı ya da filtreleri değiştirin.")
            }
        }
        // Each model group gets a header, then its rows. The rows' edit action opens the route
        // "edit/" plus the id, so a device "a1" opens "edit/a1".
        for ((model, devices) in modelGroups) {
            section { Box(Modifier.padding(horizontal = 10.dp)) { summaryHeader(model, devices) } }
            deviceItems(devices, onSell, onDelete, { onEdit("edit/${it.id}") }) { device, isLast, openMenu ->
                // Opaque, so the swipe's background shows only where the row has moved away.
                Column(Modifier.background(MaterialTheme.colorScheme.background)) {
                    deviceCard(
                        device,
                        labelState.value.labelsFor(LabelTarget.DEVICE, device.id),
                        isStock = true,
                        onLongClick = openMenu,
                        onClick = { onOpen(device) },
                    )
                    // Each row but the group's last gets a divider, inset 62dp from the start.
                    if (!isLast) HorizontalDivider(Modifier.padding(start = 62.dp))
                }
            }
        }
    } }
}

/** The stock tab's graph: its list, and the device routes (NavHostContent's graph of index 1). */
fun NavGraphBuilder.stockRoutes(
    nav: NavHostController,
    session: ShopSession,
    stock: StockRepository,
    catalog: Catalog,
    products: ProductRepository,
    onSold: () -> Unit,
) = NavHostContent(nav, session, stock, catalog, products, onSold, 1).invoke(this)

/**
 * The delete confirmation of a device (the list's swipe and long-press menu): DeleteDeviceAction
 * deletes the row and its photos and takes it out of the stock; a failure stays in the dialog.
 */
@Composable
fun DeleteDeviceDialog(device: Device, session: ShopSession, stock: StockRepository, onClose: () -> Unit) {
    // The coroutine scope belongs to the dialog's composition, so a delete still running when the
    // dialog leaves is cancelled with it.
    val scope = rememberCoroutineScope()
    // The error is keyed to the device id, so opening the dialog for another device starts with no
    // old message.
    val error = remember(device.id) { mutableStateOf<String?>(null) }
    // Confirming clears the last error first, then runs DeleteDeviceAction, which gets onClose and
    // error; an error message stays on screen in the dialog.
    AlertDialog(
        onDismissRequest = onClose,
        title = { DeleteDeviceTitle(device) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The warning is always shown; any error message follows it in the error colour.
                Text("Bu işlem geri alınamaz.")
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                error.value = null
                scope.launch { DeleteDeviceAction(device, stock, session, onClose, error)(this) }
            }) { Text("Sil", color = MaterialTheme.colorScheme.error) }
        },
        dismissButton = { TextButton(onClick = onClose, content = B0.s_2.content1<RowScope>(ToolbarComposables.toolbarLambda2)) },
    )
}
