/*
 * Builds the top-level Compose screens of the shop app. BelroTixScreen loads the view models,
 * waits for a shop, selects it across all of them and then hosts ShopDetailScreen.
 * ShopDetailScreen is a bottom-bar shell whose selected tab lives in one saveable state, which
 * back presses, pending sections, deep-link codes and open requests can all change. SectionContent
 * picks each tab's screen or navigation graph by enum ordinal, and sectionIcon uses the same
 * ordinals for the icons. UI-state messages are announced for accessibility and shown as a sliding
 * card, and an offline banner sits above the content while the shop reports offline.
 */
@file:JvmName("BelroTixScreensKt")

package app.ui

import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PieChart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.belrotix.LabelStore
import app.sales.ui.SalesScreen
import app.sales.ui.SalesViewModel
import app.shop.CatalogViewModel
import app.shop.ui4.stockNavigation
import app.shop.LoadState as LoadStatus
import app.shop.ShopEvents
import app.shop.ui2.NetworkShop
import app.shop.ui3.LabelsInfoDialog
import app.loading.LifecycleOwnerAdapter
import app.loading.ScanStateCoroutine
import app.loading.StockItem
import app.loading.networkTabStatus
import app.loading.SectionRouter
import app.shop.DeepLinkParser
import app.shop.ShopSyncSignals
import kotlinx.coroutines.CoroutineScope
import app.loading.LabelSection as PriceClickAction
// Waits on part 17 (stock): import app.shop.ui4.StockScreens
import app.branches.ui.ShopScreens
import pro.elde.app.features.belrotix.rememberLabelStore
import app.loading.LoadingIndicator
import app.theme.OfflineBannerColor
import app.paywall.showNotice
import app.ui.icons.OfflineIcon
import app.ui.icons.SalesIcon
import app.ui.icons.ScanIcon
import app.ui.icons.ShopIcon
import app.ui.icons.StockIcon

/**
 * Hosts content under a back-dispatcher owner. The content is always measured and sized, but it is
 * placed (and so drawn) only when isNetwork is true. When isNetwork is false it still takes up
 * space.
 */
@Composable
fun ShopBadgeBox(
    isNetwork: Boolean,
    content: @Composable () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the adapter is rebuilt only when that owner changes, not on
    // each recomposition.
    val lifecycleRegistry = remember(lifecycleOwner) {
        LifecycleOwnerAdapter(androidx.lifecycle.u_2.of(lifecycleOwner))
    }
    val parentOwner = LocalOnBackPressedDispatcherOwner.current

    Box(
        modifier = Modifier.fillMaxSize().layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) {
                if (isNetwork) placeable.place(0, 0)
            }
        },
    ) {
        // Without isNetwork, or without a parent owner, the content gets its own back dispatcher owner.
        CompositionLocalProvider(
            LocalOnBackPressedDispatcherOwner provides
                if (isNetwork && parentOwner != null) parentOwner else lifecycleRegistry,
        ) {
            content()
        }
    }
}

@Composable
fun ShopDetailScreen(
    shop: ShopViewModel,
    stock: StockViewModel,
    catalog: CatalogViewModel,
    sales: SalesViewModel,
    products: ProductsViewModel,
) {
    // The MutableState object is kept so SectionRouter and ScanStateCoroutine can receive it and
    // switch tabs themselves. The tab delegate below is only a shorthand for reading and writing
    // the same state. Being saveable, the tab survives configuration changes.
    val section = rememberSaveable { mutableStateOf(PriceClickAction.STOCK) }
    var tab by section
    val scope = rememberCoroutineScope()
    val uiState by shop.uiState.collectAsState()
    val onAction: () -> Unit = {
        scope.launch { sales.refresh(uiState.shop) }
    }

    // Back returns to the stock tab from any other tab. On the stock tab the handler is disabled,
    // so back falls through to outer handlers.
    BackHandler(enabled = tab != PriceClickAction.STOCK) {
        tab = PriceClickAction.STOCK
    }

    val pendingSection by shop.pendingSection.collectAsState()
    // The pending section is matched by enum name and cleared only after the switch. A name with
    // no matching entry, or one that arrives while no shop is loaded, stays pending. The effect
    // reruns only when pendingSection changes.
    LaunchedEffect(pendingSection) {
        val section = PriceClickAction.entries.firstOrNull { it.name == pendingSection }
        if (section != null && uiState.shop != null) {
            tab = section
            shop.clearPendingSection()
        }
    }

    // A notification's code (or a link's listing) opens its section; a link's scan code opens the scan tab.
    val route = shop.pendingCode.collectAsState()
    val intake = shop.uiState.collectAsState()
    // State objects are passed rather than their values, so the router reads the current code,
    // intake and tab when it runs. The effect restarts each time the pending code changes.
    LaunchedEffect(route.value) { SectionRouter(shop, route, section, intake)() }
    // A link's listing is opened by a shop sync (ShopSyncRunner), which then names the section.
    val listingLink = DeepLinkParser.pendingDeviceId.collectAsState()
    // Only a non-null listing id emits a sync request; clearing the id back to null emits nothing.
    LaunchedEffect(listingLink.value) { if (listingLink.value != null) ShopSyncSignals.requests.emit(Unit) }
    val scanCode = DeepLinkParser.pendingCode.collectAsState()
    // ScanStateCoroutine is run as a suspending block in this effect's scope. It is cancelled and
    // restarted whenever the scan code changes.
    LaunchedEffect(scanCode.value) { (ScanStateCoroutine(scanCode, section, null) as suspend CoroutineScope.() -> Unit)(this) }

    val openRequest by ShopEvents.openRequests.collectAsState()
    // Keyed on the request value, so repeating an identical request does not fire again. A
    // non-null request always forces the stock tab.
    LaunchedEffect(openRequest) {
        if (openRequest != null) tab = PriceClickAction.STOCK
    }

    val refreshRequest = ShopEvents.refreshRequests.collectAsState().value
    // A LaunchedEffect also runs on first composition, so the shop refreshes once on entry and
    // again on every new refresh-request value.
    LaunchedEffect(refreshRequest) {
        shop.refresh()
    }

    val isOffline by shop.isOffline.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(lifecycle) {
        // Forwards every lifecycle state for as long as this screen stays composed. Collection
        // restarts only if the lifecycle instance changes.
        lifecycle.currentStateFlow.collect { ShopEvents.onLifecycleState(it) }
    }

    Scaffold(
        bottomBar = {
            NavigationBar {
                PriceClickAction.entries.forEach { entry ->
                    // The Ağ tab is the first commit's round button with its status badge (StockItem), named as its tab.
                    if (entry == PriceClickAction.NETWORK) Box(Modifier.weight(1f).align(Alignment.CenterVertically), contentAlignment = Alignment.Center) {
                        StockItem(uiState.shop.networkTabStatus(), tab == entry, Modifier.semantics { contentDescription = entry.title }) {
                            // The other items are disabled while there is no shop. This item has
                            // no enabled flag, so the click itself checks for a shop.
                            if (uiState.shop != null) tab = entry
                        }
                    } else NavigationBarItem(
                        selected = tab == entry,
                        onClick = { tab = entry },
                        icon = { Icon(sectionIcon(entry), contentDescription = null) },
                        label = { Text(entry.title) },
                        enabled = uiState.shop != null,
                    )
                }
            }
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            if (isOffline) OfflineBanner()
            // accent carries the offline flag down to the scan graph.
            SectionContent(
                kind = tab,
                accent = isOffline,
                shop = shop,
                stock = stock,
                catalog = catalog,
                sales = sales,
                products = products,
                onAction = onAction,
                // The shop a listing link opened (ListingOpener), for the network tab.
                screen = shop.error.collectAsState().value as? NetworkShop,
            )
        }
    }
}

@Composable
fun OfflineBanner() {
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(OfflineBannerColor)
            .padding(horizontal = 14.dp, vertical = 8.dp)
            .semantics { liveRegion = LiveRegionMode.Polite },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(OfflineIcon, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.Gray)
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = "İnternet yok · liste güncel olmayabilir",
            color = Color.Gray,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

@Composable
fun BelroTixScreen(
    shop: ShopViewModel = viewModel(),
    stock: StockViewModel = viewModel(),
    catalog: CatalogViewModel = viewModel(),
    sales: SalesViewModel = viewModel(),
    products: ProductsViewModel = viewModel(),
) {
    val context: Context = LocalContext.current
    // Keyed on Unit, this runs once per entry into composition, calling stock, products and shop
    // in that order with the context captured then.
    LaunchedEffect(Unit) {
        stock.load(context)
        products.load(context)
        shop.load(context)
    }

    val uiState by shop.uiState.collectAsState()
    // Keyed on status, so each return to READY after another status refreshes stock, sales and
    // products again.
    LaunchedEffect(uiState.status) {
        if (uiState.status == LoadStatus.READY) {
            stock.refresh()
            sales.refresh()
            products.refresh()
        }
    }

    val store: LabelStore = rememberLabelStore()
    // A shop counts only once loading has finished.
    val readyShop: Shop? = uiState.shop?.takeIf { uiState.status == LoadStatus.READY }
    // Keyed on the shop id, so a new Shop object with the same id does not reselect. Leaving READY
    // turns the key to null, so a later return to READY selects again.
    LaunchedEffect(readyShop?.id) {
        if (readyShop != null) {
            shop.select(readyShop)
            stock.select(readyShop)
            sales.select(readyShop)
            products.select(readyShop)
            store.load(readyShop)
        }
    }

    val refreshCount by shop.refreshCount.collectAsState()
    // The effect reloads on first entry, on a new shop id, and on every increase of refreshCount,
    // while a ready shop exists.
    LaunchedEffect(readyShop?.id, refreshCount) {
        if (readyShop != null) shop.reload(readyShop)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer refreshes the shop on every resume. It is removed when the effect is disposed
    // or the lifecycle owner changes, so it never outlives this screen.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) shop.refresh()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val syncState by shop.syncState.collectAsState()
    val view: View = LocalView.current
    // Each new non-null message is spoken once, in addition to the visual card below.
    LaunchedEffect(uiState.message) {
        uiState.message?.let { view.announceForAccessibility(it) }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .then(Modifier.screenPadding()),
    ) {
        ContentHost {
            // ShopDetailScreen appears as soon as any shop exists, even before status reaches
            // READY.
            if (uiState.shop == null) {
                LoadingIndicator()
            } else {
                ShopDetailScreen(shop, stock, catalog, sales, products)
            }
        }

        var showInfo by rememberSaveable { mutableStateOf(false) }
        if (showInfo) {
            // Dismissing clears the saveable flag, so the dialog stays closed across recreation.
            LabelsInfoDialog(onDismiss = { showInfo = false })
        }
        // The paywall (an owner's write action while read-only) and the access message (a staff member's).
        showNotice(shop)

        AnimatedVisibility(
            visible = uiState.message != null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(top = 8.dp),
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut(),
        ) {
            // AnimatedVisibility keeps composing the card during its exit animation, when the
            // message may already be null. orEmpty keeps that frame valid.
            MessageCard(message = uiState.message.orEmpty())
        }
    }
}

@Composable
fun SectionContent(
    kind: PriceClickAction,
    accent: Boolean,
    shop: ShopViewModel,
    stock: StockViewModel,
    catalog: CatalogViewModel,
    sales: SalesViewModel,
    products: ProductsViewModel,
    onAction: () -> Unit,
    screen: NetworkShop?,
) {
    val scope = rememberCoroutineScope()
    val uiState by shop.uiState.collectAsState()
    // Tabs are chosen by ordinal, not by entry. Reordering the enum changes which screen each tab
    // shows, and this mapping must stay in step with sectionIcon.
    when (kind.ordinal) {
        // The tabs whose screens are not in the build yet stay out (no placeholder); each joins as its part lands.
        0 -> stockNavigation(shop, stock, catalog, products, onAction)
        1 -> SalesScreen(shop, sales, products) {
            // After a sales action the stock list refreshes for whichever shop is current at that
            // moment.
            scope.launch { stock.refresh(uiState.shop) }
        }
        2 -> ShopScreens(shop, stock, screen) {
            shop.closeDetails()
        }
        3 -> {
            // The controller is remembered inside this branch. Switching to another tab drops it,
            // so the scan back stack restarts at "scan" on return.
            val navController = rememberNavController()
            NavBackHandler(navController)
            NavHost(navController, startDestination = "scan") {
                scanGraph(navController, shop, stock, catalog, products, onAction, accent, sales)
            }
        }
        4 -> {
            // Likewise, the summary back stack is rebuilt from "summary" each time this tab is
            // reopened.
            val navController = rememberNavController()
            NavBackHandler(navController)
            NavHost(navController, startDestination = "summary") {
                summaryGraph(navController, shop, stock, catalog, products, onAction)
            }
        }
        else -> Box(
            modifier = Modifier.fillMaxSize().statusBarsPadding(),
            contentAlignment = Alignment.Center,
        ) {
            EmptyState(
                sectionIcon(kind),
                kind.title,
                "Bu bölüm Android'e sıradaki adımlarda geliyor.",
            )
        }
    }
}

@Composable
fun MessageCard(message: String) {
    // Modifier order matters here. The first padding is an outer margin outside the shadow, and
    // the last padding is inner spacing inside the pill. heightIn keeps the pill at least 44dp
    // tall.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .shadow(10.dp, CircleShape)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.surfaceContainerHighest)
            .heightIn(min = 44.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            MessageIcon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = message,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * The icon is chosen by the same ordinals as SectionContent, and any ordinal above 4 throws.
 */
fun sectionIcon(kind: PriceClickAction): ImageVector = when (kind.ordinal) {
    0 -> StockIcon
    1 -> SalesIcon
    2 -> ShopIcon
    3 -> ScanIcon
    4 -> Icons.Outlined.PieChart
    else -> throw NoWhenBranchMatchedException()
}
