/*
 * Builds the stock screen in Compose: the device list, its filter chips, cards and summary rows,
 * plus the top bar and the counting, history, summary and product dialogs. stockScreen collects
 * session, stock, product and label state and keeps filters in saveable state. It derives the
 * filtered list, then the brand-narrowed visible list, then the brand counts and model groups,
 * each behind remember keys. Depending on a stored mode flag, it hands them to StockListContent or
 * shows ProductStockList. filterDevices does the filtering for both the list and countDevices.
 * Swipe rows turn gestures into sell or delete calls without ever dismissing the row.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:JvmName("StockScreens")

package app.shop.ui4

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import components.BadgeTone
import components.BrandIcon
import components.ChannelBadges
import components.DeviceTitle
import components.StatusBadge
import components.ValueText
import kotlinx.coroutines.launch
import labels.LabelState
import labels.DataSource as LabelTarget
import pro.elde.app.features.belrotix.rememberLabelStore
import app.shop.CatalogViewModel as Catalog
import app.shop.DeviceCondition
import shared.DeviceStatus
import app.shop.FormatUtils
import app.shop.ShopState as StockState
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel as ShopSession
import app.ui.renderStockSummary as StockSummaryDialog
import pro.elde.app.core.StockViewModel as StockRepository
import pro.elde.app.features.accessories.ProductsViewModel as ProductRepository
import theme.ShopColors
import accessories.dialogs.AccessoryFormScreen
import accessories.ui.AccessoryFormMode
import app.ui.DeviceScreen
import app.ui.NavBackHandler
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.loading.NavHostContent
import pro.elde.app.features.belrotix.ShopLabel
import ui.ProductStockList
import pro.elde.app.features.count.CountHistoryScreen
import pro.elde.app.features.count.CountScreen
import pro.elde.app.features.count.CountTracker
import util.collectState
import util.matchesSearch as matchesQuery
import widgets.RemoteImage as DevicePhoto

/** Stok — cihaz listesi (filtreli). */

val StockItemSpacing = 10.dp

/** The gap above the first row of a device card group (DeviceListItem2). */
val firstItemTopPadding = 8.dp

/**
 * A fixed 74dp selectable tile showing a brand icon above "label count". When selected it gets a
 * tinted background and a 2dp primary border; the border is added through then, so an unselected
 * tile carries no border modifier at all. The text stays on one line and steps down from 12sp to
 * 8sp in 0.5sp steps, so a long label shrinks instead of wrapping.
 */
@Composable
fun filterChip(label: String, count: Int, selected: Boolean, onClick: () -> Unit) {
    val primary = MaterialTheme.colorScheme.primary
    val shape = RoundedCornerShape(22.dp)
    Column(
        modifier = Modifier
            .width(74.dp)
            .clip(shape)
            .background(if (selected) primary.copy(alpha = 0.1f) else MaterialTheme.colorScheme.surfaceContainer)
            .then(if (selected) Modifier.border(2.dp, primary, shape) else Modifier)
            .selectable(selected = selected, onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 9.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BrandIcon(label, 26)
        // The label is bold; the count turns primary only when selected, otherwise it uses the
        // muted variant colour.
        val text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) { append(label) }
            append(" ")
            withStyle(SpanStyle(color = if (!selected) MaterialTheme.colorScheme.onSurfaceVariant else primary)) {
                append(count.toString())
            }
        }
        BasicText(
            text,
            style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurface),
            softWrap = false,
            maxLines = 1,
            autoSize = TextAutoSize.StepBased(8.sp, 12.sp, 0.5.sp),
        )
    }
}

@Composable
fun conditionLabel(c: DeviceCondition) {
    // Only NEW gets the new colour and its label; every other condition value falls through to the
    // used colour and label.
    val color = if (c == DeviceCondition.NEW) ShopColors.newColor else ShopColors.usedColor
    val label = if (c == DeviceCondition.NEW) "SIFIR" else "2. EL"
    Text(
        label,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color.copy(alpha = 0.14f))
            .padding(horizontal = 5.dp, vertical = 1.dp),
        color = color,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
    )
}

/**
 * One device row: photo or brand icon, title, condition and channel badges, a detail line, then
 * price and a status cell. isStock switches what goes where. In stock mode the summary becomes the
 * title (when not blank) and the masked IMEI joins the detail line. Otherwise the model is the
 * title and the summary moves into the detail line.
 */
@Composable
fun deviceCard(d: Device, channels: List<ShopLabel>, isStock: Boolean = false, onLongClick: () -> Unit, onClick: () -> Unit) {
    val summary = d.summary
    val status = d.status
    val createdAt = d.createdAt
    // Null outside stock mode or without an IMEI; otherwise only the last four digits show, e.g.
    // "123456789012345" becomes "••2345".
    val maskedImei = d.imei?.takeIf { isStock }?.let { "••${it.takeLast(4)}" }
    // Null parts are dropped and the rest joined with " · ". Battery health is truncated by toInt,
    // so 87.6 shows as "Pil %87". The result is empty when every part is null.
    val sub = listOfNotNull(
        d.reservedFor?.let { "$it için" },
        summary.takeIf { !isStock && !it.isBlank() },
        d.batteryHealth?.let { "Pil %${it.toInt()}" },
        maskedImei,
    ).joinToString(" · ")
    // Falls back to the model in stock mode when the summary is blank, so the title is never the
    // empty summary.
    val name = if (!isStock || summary.isBlank()) d.model else summary
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the first stored photo is shown; a device with no photos gets its brand icon in the
        // same 36dp box.
        val photo = d.photoPaths.firstOrNull()
        Box(
            Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center,
        ) {
            if (photo != null) DevicePhoto(photo, Modifier.size(36.dp)) else BrandIcon(d.brand, 22)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            DeviceTitle(name, d.abroad == true, FontWeight.Medium, 16.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                conditionLabel(d.condition)
                ChannelBadges(channels, 0)
                // Skipped when the detail line came out empty, so no blank Text takes space in the
                // badge row.
                if (!sub.isBlank()) {
                    Text(
                        sub,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        Spacer(Modifier.width(8.dp))
        Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(FormatUtils.formatLira(d.listPrice), fontWeight = FontWeight.SemiBold, maxLines = 1)
            // Order matters here. RESERVED gets its accent badge first; any other non-IN_STOCK
            // status shows its own label. Only in-stock devices reach the age checks: 30 or more
            // days since creation shows a warning badge such as "45 gün", and anything younger
            // shows the relative day in outline colour.
            when {
                status == DeviceStatus.RESERVED -> StatusBadge("Ayrıldı", BadgeTone.ACCENT)
                status != DeviceStatus.IN_STOCK -> StatusBadge(status.label)
                FormatUtils.daysSince(createdAt) >= 30L ->
                    StatusBadge("${FormatUtils.daysSince(createdAt)} gün", BadgeTone.WARNING)
                else -> Text(
                    FormatUtils.formatRelativeDay(createdAt),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * A group heading: title, a count chip and the group's price total pushed to the end.
 */
@Composable
fun summaryHeader(title: String, list: List<Device>) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 6.dp, top = 8.dp, end = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight with fill = false lets the title shrink and ellipsize without taking spare width,
        // so the count chip stays right after it.
        Text(
            title,
            modifier = Modifier.weight(1f, fill = false),
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.width(6.dp))
        Text(
            list.size.toString(),
            modifier = Modifier
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(horizontal = 6.dp, vertical = 1.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium,
        )
        // This weighted spacer takes the leftover width and pushes the total to the row's end.
        Spacer(Modifier.weight(1f))
        // Devices without a list price add 0. For example, prices 1000, null and 2500 give 3500
        // next to a count of 3.
        val total = list.sumOf { it.listPrice ?: 0.0 }
        Text(
            FormatUtils.formatLira(total),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * A rounded info card: a tinted icon circle and label on top, then a large value with an optional
 * subtitle aligned to its baseline row. tint colours both the icon and its 15% background circle.
 */
@Composable
@JvmName("infoRow")
fun infoRow(
    label: String,
    value: String,
    subtitle: String?,
    icon: ImageVector,
    modifier: Modifier,
    tint: Color = MaterialTheme.colorScheme.primary,
) {
    Column(
        modifier
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(tint.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
            }
            Spacer(Modifier.width(8.dp))
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.Bottom) {
            // The value may scale down to 70% of 24 before it stops shrinking.
            ValueText(value, MaterialTheme.colorScheme.onSurface, 24f, FontWeight.Bold, minScale = 0.7f)
            // The subtitle gets a leading space to separate it from the value. It only takes the
            // width left after the value, stepping from 16sp down to 9sp before ellipsizing.
            if (subtitle != null) {
                BasicText(
                    " $subtitle",
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(bottom = 2.dp),
                    style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    autoSize = TextAutoSize.StepBased(9.sp, 16.sp, 0.5.sp),
                )
            }
        }
    }
}

// ── Liste ekranı ────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun stockScreen(
    session: ShopSession,
    stock: StockRepository,
    products: ProductRepository,
    onOpen: (Device) -> Unit,
    onEdit: (String?) -> Unit,
    onScan: () -> Unit,
    onBack: () -> Unit,
    onSell: (Device) -> Unit,
    onDelete: (Device) -> Unit,
    onOpenProducts: () -> Unit,
) {
    // Stock screen entry. It owns the dialog flags, filter state and derived lists, and builds the
    // collapsing top bar. Below it comes either the product list or the pull-to-refresh device
    // list.
    val context = LocalContext.current
    val showHistory = remember { mutableStateOf(false) }
    val showSummary = remember { mutableStateOf(false) }
    // Unlike the other dialog flags this one is saveable, so an open count survives activity
    // recreation while the others close.
    val showCount = rememberSaveable { mutableStateOf(false) }
    val showAddProduct = remember { mutableStateOf(false) }
    val preferences = remember { context.getSharedPreferences("elde", Context.MODE_PRIVATE) }
    // The initial mode comes from the stored flag and defaults to false, which is the device list.
    val productMode = remember { mutableStateOf(preferences.getBoolean("stockKind", false)) }
    LaunchedEffect(productMode.value) {
        // the chosen view is kept for the next launch
        preferences.edit().putBoolean("stockKind", productMode.value).apply()
    }

    val productState = collectState(products.state)
    val sessionState = collectState(session.state)
    val stockState = collectState(stock.state)
    // Null while no shop is selected; it is passed to refresh and CountTracker.load as is.
    val shopId = sessionState.value.shop?.id
    val scope = rememberCoroutineScope()

    val query = rememberSaveable { mutableStateOf("") }
    val conditionFilter = rememberSaveable { mutableStateOf<DeviceCondition?>(null) }
    val statusFilter = rememberSaveable { mutableStateOf<DeviceStatus?>(null) }
    val abroadOnly = rememberSaveable { mutableStateOf(false) }
    // Runs on first composition and again whenever the shop changes.
    LaunchedEffect(shopId) {
        stock.refresh(shopId)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    if (showSummary.value) {
        StockSummaryDialog(session, stock, products, onClose = { showSummary.value = false })
    }
    // Holds whatever CountTracker.load returns. It is reloaded when the shop, the number of
    // devices or the tracker's pending count changes.
    val countState = remember { mutableStateOf<Any?>(null) }
    val pendingCount = collectState(CountTracker.pendingCount)
    LaunchedEffect(shopId, stockState.value.devices.size, pendingCount.value) {
        countState.value = CountTracker.load(context, shopId)
    }
    // The callbacks close the count and then open history, reload the count state, or open the
    // editor with the given value. Manage rights are true only when a shop exists and allows it.
    if (showCount.value) {
        // A closed count is read again at once, so a finished one leaves no "Süren sayım" card behind for a frame.
        CountScreen(session, stock, { showCount.value = false; showHistory.value = true },
            { showCount.value = false; countState.value = CountTracker.load(context, shopId) },
            { showCount.value = false; onEdit(it) }, sessionState.value.shop?.canManage() == true)
    }
    if (showHistory.value) {
        // Opening a device from history closes history first, so returning does not land back in
        // it.
        CountHistoryScreen(session, stock, { showHistory.value = false; onOpen(it) }, { showHistory.value = false })
    }
    if (showAddProduct.value) {
        AccessoryFormScreen(session, products, AccessoryFormMode.New, { showAddProduct.value = false })
    }

    val labelStore = rememberLabelStore()
    val labelState = collectState(labelStore.state)
    val labelFilter = rememberSaveable { mutableStateOf<String?>(null) }
    val brandFilter = rememberSaveable { mutableStateOf<String?>(null) }

    // Applies every filter except brand (ignore is null) and recomputes only when one of the
    // listed keys changes. The brand filter is left out here on purpose and applied below.
    val filtered = remember(
        stockState.value.devices, query.value, conditionFilter.value, statusFilter.value,
        abroadOnly.value, labelFilter.value, labelState.value,
    ) {
        filterDevices(stockState, statusFilter, conditionFilter, abroadOnly, labelFilter, labelState, query, null)
    }
    // Narrows by brand on top of filtered; a null brand keeps the whole filtered list.
    val visible = remember(filtered, brandFilter.value) {
        val brand = brandFilter.value
        if (brand != null) filtered.filter { it.brand == brand } else filtered
    }
    // Counts the five chip filters that are set; the search query is not counted. For example, a
    // condition plus abroad-only gives 2.
    val activeFilterCount = listOf(
        conditionFilter.value != null,
        statusFilter.value != null,
        abroadOnly.value,
        labelFilter.value != null,
        brandFilter.value != null,
    ).count { it }
    // Built from filtered, not visible, so every brand chip keeps its count while one brand is
    // selected. Sorted by count, largest first; sortedByDescending is stable, so ties keep their
    // earlier order.
    val brandCounts = remember(filtered) {
        filtered.groupingBy { it.brand }.eachCount().toList().sortedByDescending { it.second }
    }
    // Groups the visible devices by model with the biggest groups first.
    val modelGroups = remember(visible) {
        visible.groupBy { it.model }.toList().sortedByDescending { it.second.size }
    }

    // The list's nested scroll collapses the medium app bar until it is fully scrolled back.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    Column(Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
        val shop = sessionState.value.shop
        // Product mode needs a shop with accessories; the stored flag alone cannot switch to
        // products.
        val supportsProducts = shop != null && shop.hasAccessories
        val showProducts = supportsProducts && productMode.value
        // Loads products when the shop or its accessory support changes, and only for shops that
        // support them.
        LaunchedEffect(shopId, supportsProducts) {
            if (supportsProducts) products.load(shop)
        }
        // Kept as lambdas so both branches can place the same switch and search field inside their
        // lists as sections.
        val modeSwitch: @Composable () -> Unit = {
            StockModeSwitch(showProducts, stockState.value, productState.value, productMode)
        }
        val searchField: @Composable () -> Unit = { SearchField(query, showProducts) }
        MediumTopAppBar(
            title = { StockTitle(scrollBehavior, sessionState.value) },
            navigationIcon = { ShopSwitcherButton(session) },
            actions = {
                StockActions(
                    showProducts, onScan, onEdit, stockState.value, showHistory,
                    session, onBack, sessionState.value, showSummary, showCount, stock,
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
                scrolledContainerColor = MaterialTheme.colorScheme.background,
            ),
            scrollBehavior = scrollBehavior,
        )
        // The product branch reuses the same query text. Its header adds the search field and then
        // the mode switch as list items. Its add action calls onEdit with null.
        if (showProducts) {
            ProductStockList(
                session,
                products,
                query.value,
                onAdd = { onEdit(null) },
                onAddProduct = { showAddProduct.value = true },
                onOpen = onOpenProducts,
                header = {
                    section(searchField)
                    section(modeSwitch)
                },
            )
        } else {
            // Set only around a pull-triggered refresh. The indicator therefore shows for user
            // pulls, not for the loading started by the shop LaunchedEffect.
            val userRefresh = remember { mutableStateOf(false) }
            // Both conditions must hold: loading state alone or the pull flag alone shows no
            // spinner.
            val refreshing = stockState.value.isLoading && userRefresh.value
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh = { scope.launch { userRefresh.value = true; stock.refresh(shopId); userRefresh.value = false } },
            ) {
                StockListContent(
                    activeFilterCount, stockState, conditionFilter, statusFilter, abroadOnly, labelFilter,
                    labelState, query, brandFilter, searchField, modeSwitch, brandCounts, visible, modelGroups,
                    onEdit, onSell, onDelete, onOpen, supportsProducts, session, countState, showCount,
                )
            }
        }
    }
}

/** Filters the stock; [ignore] leaves out one filter ("status", "condition" or "abroad"). */
fun filterDevices(
    stockState: State<StockState>,
    statusFilter: MutableState<DeviceStatus?>,
    conditionFilter: MutableState<DeviceCondition?>,
    abroadOnly: MutableState<Boolean>,
    labelFilter: MutableState<String?>,
    labelState: State<LabelState>,
    query: MutableState<String>,
    ignore: String?,
): ArrayList<Device> {
    // Walks the devices in stock order and keeps those that pass every check, returning a new
    // list. ignore can skip only the status, condition or abroad check; any other string skips
    // nothing. The label and query checks always apply.
    val result = ArrayList<Device>()
    for (device in stockState.value.devices) {
        // Each check passes when its filter is unset. For example, with status filter RESERVED and
        // ignore "status", a SOLD device still passes this line.
        if (ignore != "status" && statusFilter.value != null && device.status != statusFilter.value) continue
        if (ignore != "condition" && conditionFilter.value != null && device.condition != conditionFilter.value) continue
        // Abroad-only requires abroad to be exactly true; a null abroad value is filtered out.
        if (ignore != "abroad" && abroadOnly.value && device.abroad != true) continue
        val label = labelFilter.value
        // Keeps a device only if the selected label is among the device's links in the label
        // state.
        if (label != null && label !in labelState.value.linksFor(LabelTarget.DEVICE, device.id)) continue
        // The query is matched against the title plus the names of the device's labels joined by
        // spaces, so typing a label name finds its devices. A blank query skips this check.
        if (!query.value.isBlank() &&
            !matchesQuery("${device.title} ${labelState.value.labelsFor(LabelTarget.DEVICE, device.id).joinToString(" ") { it.name }}", query.value)
        ) continue
        result.add(device)
    }
    return result
}

@Composable
fun stockNavigation(
    session: ShopSession,
    stock: StockRepository,
    catalog: Catalog,
    products: ProductRepository,
    onSold: () -> Unit,
) {
    // A separate NavController for the stock section, tied to back handling and starting at the
    // "list" route from stockRoutes.
    val navController = rememberNavController()
    NavBackHandler(navController)
    NavHost(navController, startDestination = "list") {
        stockRoutes(navController, session, stock, catalog, products, onSold)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun swipeableDevice(
    device: Device,
    onSell: (Device) -> Unit,
    onDelete: (Device) -> Unit,
    onDuplicate: (Device) -> Unit,
    content: @Composable (openMenu: () -> Unit) -> Unit,
) {
    // Per-row menu state; opening one row's menu does not affect others.
    val menuExpanded = remember { mutableStateOf(false) }
    // The confirm lambda is kept by the swipe state across recompositions. Reading these updated
    // states makes it act on the current device and callbacks rather than the first ones.
    val currentDevice = rememberUpdatedState(device)
    val currentOnSell = rememberUpdatedState(onSell)
    val currentOnDelete = rememberUpdatedState(onDelete)
    // A swipe from start to end sells and a swipe from end to start deletes. Returning false
    // rejects every change, so the row springs back and stays in the list; removing it is left to
    // the callbacks.
    val dismissState = rememberSwipeToDismissBoxState(confirmValueChange = { value ->
        when (value) {
            SwipeToDismissBoxValue.StartToEnd -> currentOnSell.value(currentDevice.value)
            SwipeToDismissBoxValue.EndToStart -> currentOnDelete.value(currentDevice.value)
            SwipeToDismissBoxValue.Settled -> Unit
        }
        false
    })
    Box {
        SwipeToDismissBox(
            dismissState,
            backgroundContent = { SwipeBackground(dismissState) },
            enableDismissFromEndToStart = device.canDelete(),
        ) {
            // The row content receives an opener for the dropdown menu, which is anchored in the
            // same Box.
            content { menuExpanded.value = true }
        }
        DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
            // The menu gets the plain callbacks, including duplicate, which has no swipe gesture.
            DeviceMenuItems(device, onSell, onDelete, onDuplicate, menuExpanded)
        }
    }
}

/** A device's row as app/ui/screens/ScreenLambda's kind 4 replays it: [swipeableDevice], [content] the compiled-form row taking the menu's opener. */
@Composable
fun deviceItem(device: Device, onSell: Function1<*, *>, onDelete: Function1<*, *>, onDuplicate: Function1<*, *>, content: Any) {
    // Wraps an untyped one-argument function as a device callback, dropping its result. The cast
    // is unchecked, so a function expecting another argument type fails only when it is called.
    @Suppress("UNCHECKED_CAST") fun hand(f: Function1<*, *>): (Device) -> Unit = { (f as (Device) -> Any?)(it) }
    val row = x0.content1<() -> Unit>(content)
    swipeableDevice(device, hand(onSell), hand(onDelete), hand(onDuplicate)) { openMenu -> openMenu.row() }
}

/** Counts the filtered devices (optionally of the selected brand) that match [predicate]. */
fun countDevices(
    stockState: State<StockState>,
    statusFilter: MutableState<DeviceStatus?>,
    conditionFilter: MutableState<DeviceCondition?>,
    abroadOnly: MutableState<Boolean>,
    labelFilter: MutableState<String?>,
    labelState: State<LabelState>,
    query: MutableState<String>,
    brandFilter: MutableState<String?>,
    ignore: String?,
    predicate: (Device) -> Boolean,
): Int {
    // Reruns the full filter with the given filter left out, then applies the brand filter and
    // predicate. Passing "status" as ignore gives counts that do not depend on the current status
    // choice. Each call filters the whole stock again.
    val list = filterDevices(stockState, statusFilter, conditionFilter, abroadOnly, labelFilter, labelState, query, ignore)
    return list.count { device ->
        (brandFilter.value == null || device.brand == brandFilter.value) && predicate(device)
    }
}

/**
 * Adds one swipeable row per device, keyed by id so swipe and menu state follow the device when
 * the list changes. Ids must be unique within the list, since a lazy list rejects duplicate keys.
 * isLast is true only for the final index; an empty list adds nothing.
 */
fun LazyListScope.deviceItems(
    devices: List<Device>,
    onSell: (Device) -> Unit,
    onDelete: (Device) -> Unit,
    onDuplicate: (Device) -> Unit,
    content: @Composable (device: Device, isLast: Boolean, openMenu: () -> Unit) -> Unit,
) {
    val lastIndex = devices.lastIndex
    itemsIndexed(devices, key = { _, device -> device.id }) { index, device ->
        swipeableDevice(device, onSell, onDelete, onDuplicate) { openMenu ->
            content(device, index == lastIndex, openMenu)
        }
    }
}

/**
 * Adds the content as a single unkeyed lazy list item.
 */
fun LazyListScope.section(content: @Composable () -> Unit) {
    item { content() }
}

/** The gap under the device list's last row, in dp (the compiled-form list spacer reads it as a float). */
@JvmField val detailStatusRow: Float = 80f

/** The stock dialogs' spacing, in dp. */
@JvmField val spacing: Float = 8f
