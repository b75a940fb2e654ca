@file:JvmName("ShopUiHelpers")

package app.branches.ui

import app.shop.ui2.NetworkApi.Companion as NetworkRepository
import app.shop.ui2.NetworkShop
import app.shop.ui2.NetworkDialogContent
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.DealRow
import pro.elde.app.features.network.NetworkDevice
import pro.elde.app.features.network.NetworkItem
import pro.elde.app.features.network.ShopTrust
import androidx.compose.runtime.MutableState as MutableValue
import accessories.dialogs.ErrorFormatter as ErrorMessages
import java.util.concurrent.CancellationException
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.launch

fun setChecked(state: MutableValue<Boolean>, value: Boolean) {
    state.value = value
}

fun setShown(state: MutableValue<Boolean>, value: Boolean) {
    state.value = value
}

/** [setChecked] and [setShown] under the names app/shop/ui/ScreenStateResetter calls (kinds 11 and 12). */
fun setOpenFlag(state: MutableValue<Boolean>, value: Boolean) = setChecked(state, value)

fun setVisibleFlag(state: MutableValue<Boolean>, value: Boolean) = setShown(state, value)

/**
 * Fetches the device record for an item. Sets missingState when the fetch returns null, and sets
 * doneState after success or failure.
 */
suspend fun loadDevice(
    shop: Shop,
    item: NetworkItem,
    viewModel: ShopViewModel,
    deviceState: MutableValue<NetworkDevice?>,
    missingState: MutableValue<Boolean>,
    doneState: MutableValue<Boolean>,
) {
    // On a failure other than cancellation, deviceState and missingState keep their previous
    // values and an error is shown.
    try {
        deviceState.value = NetworkRepository.network.getDevice(shop.id, item.id)
        missingState.value = deviceState.value == null
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the effect stops the coroutine. In that case doneState is
        // not set.
        throw e
    } catch (e: Exception) {
        viewModel.showMessage(ErrorMessages.describe(e))
    }
    // Reached after success and after a handled error alike, so "done" does not imply a device was
    // found.
    doneState.value = true
}

/**
 * Loads trust data for a shop other than the viewer's own. Deals are loaded only for non-admin
 * viewers. Fetch failures are not caught here and reach the caller.
 */
suspend fun loadTrust(
    shop: NetworkShop,
    currentShop: Shop,
    isAdmin: Boolean,
    trustState: MutableValue<ShopTrust?>,
    dealsState: MutableValue<List<DealRow>>,
) {
    // For the viewer's own shop, both states are left untouched.
    if (shop.isOwnBranch) {
        return
    }
    trustState.value = NetworkRepository.network.getShopTrust(currentShop.id, shop.id)
    // The admin preview gets trust data but no deal rows.
    if (isAdmin) {
        return
    }
    val deals = NetworkRepository.network.getDealsOverview(currentShop.id)
    // Keeps only deals where the current shop was the buyer and the counterparty is this shop.
    dealsState.value = deals.filter { it.role == "buyer" && it.sellerId == shop.id }
}

/**
 * Joins names with ", " and puts " ve " before the last one: [] gives "", ["a"] gives "a", and
 * ["a", "b", "c"] gives "a, b ve c".
 */
fun joinWithAnd(list: List<String>): String {
    val size = list.size
    if (size != 0) {
        if (size != 1) {
            return list.dropLast(1).joinToString(", ") + " ve " + list.last()
        }
        return list[0]
    }
    return ""
}

/**
 * A listing's photos full screen, opened at [index] (ListTask replays it): swiped from one to the next, each page the
 * photo pager's page (ItemListContent's string pages, zoomable); the close button or back closes it. The list may be empty.
 */
@androidx.compose.runtime.Composable
fun DeviceListDialog(photos: List<*>, index: Int, onClose: Function0<*>) {
    androidx.compose.ui.window.Dialog(
        onDismissRequest = { onClose() },
        properties = androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false),
    ) {
        androidx.compose.foundation.layout.Box(
            androidx.compose.ui.Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color.Black),
        ) {
            val pages = androidx.compose.runtime.remember(photos) { app.shop.ui2.ItemListContent(1, photos) }
            val pager = androidx.compose.foundation.pager.rememberPagerState(index.coerceIn(0, maxOf(photos.size - 1, 0))) { photos.size }
            androidx.compose.foundation.pager.HorizontalPager(pager, androidx.compose.ui.Modifier.fillMaxSize()) { page ->
                pages.invoke(this, page, androidx.compose.runtime.currentComposer, 0)
            }
            androidx.compose.material3.IconButton(
                onClick = { onClose() },
                modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.TopEnd).padding(8.dp),
            ) {
                androidx.compose.material3.Icon(
                    androidx.compose.material.icons.Icons.Default.Close, "Kapat", tint = androidx.compose.ui.graphics.Color.White,
                )
            }
        }
    }
}

/**
 * The network page's frame as the first commit's compiled ShopScreen calls it (sheets.ScreenFrame.show, aside; its body is
 * not in the first commit): a full-screen dialog holding the first commit's ShopContentLambda kind 2, the top bar with
 * [title], the back button ([onBack]) and [actions], [body] under it (the collapsing bar when [compact]) and [content] under
 * the body (the first commit's ItemDetail hands its action row there).
 */
@androidx.compose.runtime.Composable
private fun ScreenFrame(
    title: String,
    onBack: () -> Unit,
    actions: (androidx.compose.runtime.Composer, Int) -> Unit,
    compact: Boolean,
    body: J0.e_2,
    content: (androidx.compose.runtime.Composer, Int) -> Unit = { _, _ -> },
) {
    androidx.compose.ui.window.Dialog(onBack, androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false)) {
        app.ui.actions.TrackModal()
        app.shop.ui2.ShopContentLambda(compact, content, title, onBack, actions, body).invoke(androidx.compose.runtime.currentComposer, 0)
    }
}

/**
 * A shop of the network as NetworkPurchaseTask replays it (the first commit's ShopScreen, aside): its page over the
 * signed-in shop, drawing nothing while none is signed in. Its frame is the first commit's ShopContentLambda kind 2
 * (ScreenFrame), whose top bar holds the page's menu (kind 0: "İşletmeyi bildir", the owner's "Bu işletmeyi gizle"; not in
 * the admin's preview). The page's body is the first commit's ShopScreenContent2 (pull to
 * refresh: ShopSyncAction; its list ShopScreenContent: the shop's card, the tabs "İlanlar" (search, filters, count, paged
 * listings) and "İşletme" (photo, address, trust, the guarantor card, "Son onayladığınız alımlar", report or hide)); the
 * trust and one's deals with the shop loaded once (ShopAcceptCoroutine), the listings again whenever the search, the
 * filters or the order change (applyFilters). On top: "Yol tarifi"'s map applications (CityList), the report form and the
 * hide question (ConfirmDialogLambda's kind 1, ShopActionRunner; [onBlocked] once hidden). [isAdmin]: the admin's
 * preview ("Ağda nasıl görünüyorum"). The back button calls [onClose].
 */
@androidx.compose.runtime.Composable
fun ShopScreen(
    shop: NetworkShop,
    viewModel: ShopViewModel,
    isAdmin: Boolean,
    dialogQueue: app.shop.ui2.BoundedQueue,
    onBlocked: Function0<*>,
    onClose: Function0<*>,
) {
    val own = viewModel.state.collectAsState().value.shop ?: return
    val context = androidx.compose.ui.platform.LocalContext.current
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val pager = androidx.compose.runtime.remember { app.shop.ui2.PagedListViewModel(scope) }
    fun <T> state(value: T) = androidx.compose.runtime.mutableStateOf(value)
    val tab = androidx.compose.runtime.remember { state(0) }
    val query = androidx.compose.runtime.remember { state("") }
    val filters = androidx.compose.runtime.remember { state(pro.elde.app.features.network.ListingFilters(shopId = shop.id)) }
    val sort = androidx.compose.runtime.remember { state(app.shop.ui2.SortOption.PRICE) }
    val facets = androidx.compose.runtime.remember { state<Any?>(null) }
    val total = androidx.compose.runtime.remember { state(shop.total.takeIf { it > 0 }) }
    val error = androidx.compose.runtime.remember { state<Any?>(null) }
    val trust = androidx.compose.runtime.remember { state<ShopTrust?>(null) }
    val deals = androidx.compose.runtime.remember { state(emptyList<DealRow>()) }
    val refreshing = androidx.compose.runtime.remember { state(false) }
    val directions = androidx.compose.runtime.remember { state(false) }
    val report = androidx.compose.runtime.remember { state(false) }
    val hide = androidx.compose.runtime.remember { state(false) }
    // A seller not verified lists no phones (its page says so), unless one's own branch or the admin's preview.
    val canSearch = shop.verified || shop.isOwnBranch || isAdmin
    val key = query.value.trim()
    val active = filters.value.activeFilterCount() > 0 || key.isNotBlank()
    val filterKey = "${filters.value}|${sort.value.key}|$key"
    val hasPhone = !shop.phone.isNullOrBlank()
    androidx.compose.runtime.LaunchedEffect(Unit) { runCatching { app.shop.ui2.ShopAcceptCoroutine(shop, own, isAdmin, trust, deals)() } }
    androidx.compose.runtime.LaunchedEffect(filterKey) {
        if (canSearch) applyFilters(filters, sort, facets, total, error, refreshing, scope, pager, filterKey, key, own, active)
    }
    val menu = androidx.compose.runtime.remember { state(false) }
    val actions = app.shop.ui2.ShopContentLambda(isAdmin, shop, menu, own, report, hide)
    ScreenFrame(if (isAdmin) "Ağda nasıl görünüyorum" else shop.name, { onClose() }, actions, !isAdmin, J0.e_2(371059032,
        app.shop.ui2.ShopScreenContent2(
            filterKey, key, active, scope, own, pager, shop, isAdmin, refreshing, error, filters, sort, facets, total, trust, deals,
            hasPhone, context, hasPhone, canSearch, dialogQueue, viewModel, directions, tab, query, report, hide,
        ), false))
    val lat = shop.lat
    val lng = shop.lng
    if (directions.value && lat != null && lng != null) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { directions.value = false },
            confirmButton = {},
            dismissButton = { androidx.compose.material3.TextButton(onClick = { directions.value = false }) { androidx.compose.material3.Text("Vazgeç") } },
            title = B0.s_2.content(app.shop.ui2.CacheKeys.cacheEntryKey13),
            text = { app.shop.ui2.CityList(shop.name, context, lat, lng, directions) },
        )
    }
    if (report.value) pro.elde.app.features.network.ReportShopDialog(own, shop) { report.value = false }
    if (hide.value) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { hide.value = false },
            title = { app.shop.ui2.ConfirmDialogLambda(shop, 1).invoke(androidx.compose.runtime.currentComposer, 0) },
            confirmButton = {
                androidx.compose.material3.TextButton(onClick = {
                    scope.launch {
                        app.shop.ui2.ShopActionRunner(own, shop, {
                            hide.value = false
                            onBlocked()
                        }, viewModel).run()
                    }
                }) { androidx.compose.material3.Text("Gizle") }
            },
            dismissButton = { androidx.compose.material3.TextButton(onClick = { hide.value = false }) { androidx.compose.material3.Text("Vazgeç") } },
        )
    }
}

/**
 * A network listing's page as NetworkItemTask replays it (the first commit's ItemDetail, aside): the device record loaded
 * (syncItemJob, the first commit's load effect), the page's body the first commit's NetworkDialogContent (pull to
 * refresh; its list PairingDeviceLambda's kind 1: the photo strip, the listing's card, the device card, the description,
 * "Bu cihaz artık ağda değil" once the device is gone, the seller's actions), the photos full screen through ListTask's
 * kind 0 (DeviceListDialog), and for another shop's listing the guarantors' confirmation to ask ([onExpandClick] sends
 * the request, [shopCount] guarantors asked); drawing nothing while no shop is signed in. Its frame is the first commit's
 * ShopContentLambda kind 2 (ScreenFrame: the title, the back button, no actions, the request button under the body).
 * [onOpen] is the listing's shop, [onClose] the back button.
 */
@androidx.compose.runtime.Composable
fun ItemDetail(
    item: NetworkItem,
    shop: NetworkShop,
    viewModel: ShopViewModel,
    isMine: Boolean,
    shopCount: Int,
    onAsk: Function1<*, *>,
    onExpandClick: Function2<*, *, *>,
    onOpen: Function0<*>,
    onClose: Function0<*>,
) {
    val own = viewModel.state.collectAsState().value.shop ?: return
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val refreshing = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val device = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<NetworkDevice?>(null) }
    val missing = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val loaded = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val photo = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Int?>(null) }
    androidx.compose.runtime.LaunchedEffect(item.deviceId) { app.shop.ui2.syncItemJob(own, item, viewModel, device, missing, loaded) }
    val locale = java.util.Locale.forLanguageTag("tr-TR")
    val longDate = java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", locale)
    val shortDate = java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", locale)
    val requestRow: @androidx.compose.runtime.Composable () -> Unit = {
        if (!isMine && loaded.value && !missing.value) {
            androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 16.dp, vertical = 8.dp),
            ) { pro.elde.app.features.network.DealRequestButton(item, shopCount, onExpandClick) }
        }
    }
    // The frame hands its body the compiled form's column scope (e0.ColumnScopeInstance): the page's column is its own.
    val body: @androidx.compose.runtime.Composable (Any?) -> Unit = {
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
        ) {
            @Suppress("UNCHECKED_CAST")
            NetworkDialogContent(
                scope, own, item, viewModel, refreshing, device as MutableValue<Boolean>, missing, loaded, item.abroad == true,
                shortDate, longDate, { onOpen() }, shop, photo as MutableValue<Boolean>,
            )
        }
    }
    @Suppress("UNCHECKED_CAST")
    ScreenFrame(
        "${item.brand} ${item.model}", { onClose() }, { _, _ -> }, false, J0.e_2(-948738340, body, false),
        requestRow as (androidx.compose.runtime.Composer, Int) -> Unit,
    )
    photo.value?.let { index ->
        app.shop.ui2.ListTask(device.value?.photoPaths ?: emptyList<String>(), index, app.functions.Callback { photo.value = null }, 0, 0)
            .invoke(B0.s_2.wrap(androidx.compose.runtime.currentComposer), 0)
    }
}

/**
 * A network shop's listings loaded again under the filters and order chosen (ShopSyncAction, ShopResetAction; the first
 * commit's reloadListings, aside): the listings' facets for [requestKey] into [facets] and their count into [total], and the
 * pager restarted on the listings' pages with their photos; when its first page is in, [loading] goes down and [error] says
 * whether it failed. [query] and [isEmptyCatalog] are not read here.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun applyFilters(
    filters: MutableValue<*>,
    sortOrder: MutableValue<*>,
    facets: MutableValue<*>,
    total: MutableValue<*>,
    error: MutableValue<*>,
    loading: MutableValue<*>,
    scope: kotlinx.coroutines.CoroutineScope,
    pager: app.shop.ui2.PagedListViewModel,
    query: String,
    requestKey: String,
    shop: Shop,
    isEmptyCatalog: Boolean,
) {
    val current = filters.value as pro.elde.app.features.network.ListingFilters
    val order = sortOrder.value as app.shop.ui2.SortOption
    scope.launch {
        val loaded = runCatching { NetworkRepository.listings.getListingFacets(shop.shopId, requestKey, current) }.getOrNull()
        (facets as MutableValue<Any?>).value = loaded
        if (loaded != null) (total as MutableValue<Any?>).value = loaded.listings
    }
    pager.restart(
        { cursor -> NetworkRepository.listings.getListings(shop.shopId, requestKey, current, order, cursor) },
        { ids -> NetworkRepository.listings.getItemPhotos(shop.shopId, ids) },
    ) { ok ->
        (loading as MutableValue<Boolean>).value = false
        (error as MutableValue<String?>).value = if (ok) null else "İlanlar yüklenemedi. Tekrar deneyin."
    }
}
