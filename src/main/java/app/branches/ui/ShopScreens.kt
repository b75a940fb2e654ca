/*
 * Builds the shop network screen and the small cards and rows it is made of. ShopScreens collects
 * the view model's state and keeps its own state holders for the list, tabs, query, stats, badges,
 * open sheets and a page stack. It hands those holders to the suspend loaders loadShopData,
 * refreshModelGroups and fetchBadgeCount, which write their results back into them. Launched
 * effects keyed on the shop, tab, trimmed query, verified filter and reloadKey rerun the load, and
 * most sheets bump reloadKey when they close so the list reloads. Recent searches and the offline
 * lists are kept in the "elde" SharedPreferences.
 */
@file:JvmName("ShopScreens")

package app.branches.ui

import accessories.dialogs.formatError
import accessories.dialogs.guarantorIcon
import accessories.dialogs.listingsIcon
import accessories.dialogs.privacyIcon
import accessories.dialogs.searchIcon
import accessories.dialogs.shareIcon
import accessories.dialogs.verifiedIcon
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AdminPanelSettings
import androidx.compose.material.icons.outlined.PersonOff
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.shop.ui2.PendingPhoneCard
import app.shop.ui2.PhoneConfirmer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.admin.review.DelayedCounterUpdate
import app.shop.ui2.BoundedQueue
import app.shop.ui2.loadFlagJob
import app.shop.ui2.loadNetworkItem
import app.shop.ui2.NetworkApi
import app.shop.ui2.showGuarantorSheet as NetworkInvitesSheet
import app.shop.ui2.showGuarantorList as NetworkRequestsSheet
import app.shop.ui2.NetworkShop
import app.shop.ui2.NetworkTab
import app.shop.ui2.ShopAvatar
import app.shop.ui2.offlineNoticeItem
import app.shop.ui2.PlaceholderItemContent
import app.shop.ui2.PopularCacheLoader
import app.shop.ui2.ReloadListCoroutine
import app.shop.ui2.ShopPageKey
import app.ui.FormCard
import app.ui.SectionTitle
import app.ui.actions.ComposeSectionLambda
import app.ui.chevronIcon
import events.NetworkEvents
import glyphs.chatIcon
import icons.networkIcon
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import palette.pendingColor
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.network.MailboxScreen as ContactShopSheet
import pro.elde.app.features.network.ListingFilters
import pro.elde.app.features.network.NetworkDirectoryShop
import pro.elde.app.features.network.NetworkModelGroup
import pro.elde.app.features.network.NetworkStats
import pro.elde.app.features.network.PopularModel
import pro.elde.app.features.network.SelectionActionBar
import pro.elde.app.features.network.toShop
import pro.elde.app.features.network.toNetworkShop
import pro.elde.app.features.network.networkSettings
import pro.elde.app.features.network.ModelGroupRow
import pro.elde.app.features.network.NetworkSearchBar
import pro.elde.app.features.network.NetworkSettingsSheet
import pro.elde.app.features.network.NetworkStatsCard
import pro.elde.app.features.network.NetworkTabs
import pro.elde.app.features.network.PopularModels
import pro.elde.app.features.network.RecentSearches
import app.shop.SupabaseClients.httpClient as appJson
import shopdata.normalizeQuery
import tokens.ColorTokens

/**
 * Tappable banner card: the whole rounded, padded row calls onUseCurrentLocation, and the trailing
 * chevron marks it as a link.
 */
@Composable
fun showBanner(icon: ImageVector, onUseCurrentLocation: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .clickable(onClick = onUseCurrentLocation)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(40.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, null, tint = MaterialTheme.colorScheme.primary)
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column the width left between the icon circle and the chevron,
        // so long text wraps instead of pushing the chevron out of the row.
        Column(Modifier.weight(1f)) {
            Text("", fontWeight = FontWeight.Medium)
            Text(
                "Yakınınızdaki işletmeler sizi öncelikli görür ve yol tarifi alabilir.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Icon(chevronIcon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Shared card container: a rounded surface with 18dp padding and 8dp between children.
 * shopActionsSheet, contentSlot and messageDialog pass their content in as a ColumnScope lambda.
 */
@Composable
fun showLocationPicker(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        content()
    }
}

/**
 * One row of the shop directory. Tapping anywhere calls onOpenInMaps; at the call site that pushes
 * the shop onto the page stack. The trailing phone count is only shown for verified shops.
 */
@Composable
fun showShopForm(shop: NetworkDirectoryShop, onOpenInMaps: () -> Unit) {
    val distance = shop.distanceKm
    val guarantors = shop.guarantorCount
    val verified = shop.verified
    Row(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .clickable(onClick = onOpenInMaps)
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ShopAvatar(shop.name, shop.logoUrl, 48.dp)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f, fill = false) lets a long name shrink and ellipsize when the badges
                // need room, without stretching a short name across the row.
                Text(
                    shop.name,
                    Modifier.weight(1f, fill = false),
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                if (verified) {
                    Icon(verifiedIcon, "", Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary)
                }
                // sameDistrict is nullable; comparing it with true treats null the same as false.
                if (shop.sameDistrict == true) {
                    SectionTitle("Yakın", ColorTokens.SUCCESS)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                if (!verified) {
                    SectionTitle("")
                }
                if (shop.isNew) {
                    SectionTitle("Yeni katıldı", ColorTokens.WARNING)
                }
                // The guarantor count is hidden at zero, so a shop with no guarantors gets no "0
                // kefil" label.
                if (guarantors > 0) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            guarantorIcon,
                            null,
                            Modifier.size(14.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        Spacer(Modifier.width(3.dp))
                        Text(
                            "$guarantors kefil",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // The location line appears when there is a non-blank city or a distance.
            // listOfNotNull drops the missing part, so a city with no distance prints the city
            // alone, and with both the two parts are joined by " · ".
            if (!shop.city.isNullOrBlank() || distance != null) {
                val city = shop.city
                Text(
                    "" + listOfNotNull(
                        if (city.isNullOrBlank()) null else city,
                        distance?.let { DistanceFormat.format(it) },
                    ).joinToString(" · "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        // Only verified shops show the phone count column beside the chevron.
        if (verified) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(shop.phoneCount.toString(), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                Text(
                    "telefon",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Spacer(Modifier.width(4.dp))
        Icon(chevronIcon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Invitation card shown while the network is off. visible chooses between the full-width join
 * button, which calls onOpenInMaps, and a plain note. At the call site visible is isOwner, so only
 * owners see the button.
 */
@Composable
fun showShopFormDialog(visible: Boolean, onOpenInMaps: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.size(76.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(networkIcon, null, Modifier.size(38.dp), tint = MaterialTheme.colorScheme.primary)
        }
        Text("", fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
        Text(
            "Müşteri aradığı telefonu sorduğunda elinizde yoksa, ilinizdeki onaylı işletmelerde kimde olduğunu görün ve WhatsApp'tan tek dokunuşla yazın.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            infoRow(searchIcon, "Model yazın, ilinizde kimde olduğunu görün")
            infoRow(chatIcon, "İşletmeye WhatsApp'tan doğrudan yazın")
            infoRow(privacyIcon, "Satış fiyatı, IMEI ve müşteri bilgisi görünmez")
            infoRow(Icons.Outlined.PersonOff, "Hangi cihazların görüneceğini siz seçersiniz")
            infoRow(verifiedIcon, "Her işletme Kovan ekibince onaylanır")
        }
        if (visible) {
            Button(
                onClick = onOpenInMaps,
                modifier = Modifier.fillMaxWidth().height(50.dp),
            ) {
                Text("")
            }
        } else {
            Text(
                "Ağa katılımı işletme sahibi açar.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * The network screen. Loading is driven by the launched effects and their keys, paging by a
 * sentinel item at the end of the list, and sheets by boolean states that are opened from the bar,
 * the list, notification codes and links.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("networkShopScreen") // the name ShopDialogLambda, its recomposition, calls it by
fun ShopScreens(
    viewModel: ShopViewModel,
    stock: StockViewModel,
    branch: NetworkShop?,
    onLinkHandled: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    // Until the view model holds a shop, nothing is composed and no effect starts.
    val shop = state.shop ?: return
    val shopId = shop.shopId
    // A shop with the network turned off counts as status "none", whatever networkStatus holds.
    // That hides the status card below.
    val status = if (shop.networkEnabled) shop.networkStatus else "none"
    val isOwner = shop.isOwner
    // Shops are grouped by businessId, falling back to shopId. Example: two shops sharing one
    // businessId give a count of 2, so hasBranches is true; a shop without a businessId matches
    // only itself.
    val hasBranches = state.shops.count { (it.businessId ?: it.shopId) == (shop.businessId ?: shopId) } > 1

    val scope = rememberCoroutineScope()
    val tab = rememberSaveable { mutableStateOf(NetworkTab.PHONES) }
    val query = rememberSaveable { mutableStateOf("") }
    val context = LocalContext.current
    // Page stack: the list pushes shops, model groups and a ShopPageKey onto its items,
    // resetSearchState clears it, and its size keys the settings re-read below.
    val selection = remember { BoundedQueue() }
    val modelGroups = remember { mutableStateOf(emptyList<NetworkModelGroup>()) }
    // Records which query the shown modelGroups belong to. refreshModelGroups pages with it and
    // drops a page if it changed meanwhile.
    val resultsQuery = remember { mutableStateOf("") }
    val endReached = remember { mutableStateOf(false) }
    val loadingMore = remember { mutableStateOf(false) }
    val popularModels = remember { mutableStateOf(emptyList<PopularModel>()) }
    // Read once per composition lifetime from the "net.recent" entry: newline-separated, with
    // blank entries dropped. A missing entry gives an empty list.
    val recentSearches = remember {
        val stored = context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
            .getString("net.recent", null)
        mutableStateOf(stored?.split('\n')?.filter { !it.isBlank() } ?: emptyList())
    }
    val showingCached = remember { mutableStateOf(false) }
    // Stays 0 until a load succeeds. The resume and refresh signals check it, so they do not
    // trigger a reload before the first successful load.
    val lastLoadedAt = remember { mutableStateOf(0L) }
    val shopResults = remember { mutableStateOf(emptyList<NetworkDirectoryShop>()) }
    val stats = remember { mutableStateOf<NetworkStats?>(null) }
    val verifiedOnly = remember { mutableStateOf(networkSettings(context).verifiedOnly) }
    // The models list leaves one's own listings out (its ListingFilters' showMine is off), as the empty state reads it.
    val showMine = remember { mutableStateOf(false) }

    // Keyed on the stack size, the verified-only setting is read again whenever a page is pushed
    // or popped. A changed value restarts the loading effect, which has verifiedOnly among its
    // keys.
    LaunchedEffect(selection.items.size) {
        verifiedOnly.value = networkSettings(context).verifiedOnly
    }
    // Switching shops clears the stats, so the stats card of the previous shop is not shown while
    // the new one loads.
    LaunchedEffect(shopId) {
        stats.value = null
    }

    val loading = remember { mutableStateOf(false) }
    val loaded = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val joinDialogOpen = remember { mutableStateOf(false) }
    val shareStockOpen = remember { mutableStateOf(false) }
    val confirmingStock = remember { mutableStateOf(false) }
    val sharedListingsOpen = remember { mutableStateOf(false) }
    val appeared = remember { mutableStateOf(false) }
    val settingsOpen = remember { mutableStateOf(false) }
    val listVersion = remember { mutableIntStateOf(0) }

    LaunchedEffect(Unit) {
        appeared.value = true
    }

    // Bumping reloadKey restarts the loading effect below, since it is one of that effect's keys.
    val reloadKey = remember { mutableIntStateOf(0) }
    val badgeCount = remember { mutableIntStateOf(0) }
    val contactTarget = remember { mutableStateOf<Pair<String?, String?>?>(null) }
    val requestsOpen = remember { mutableStateOf(false) }
    val invitesOpen = remember { mutableStateOf(false) }
    val isAppAdmin = remember { mutableStateOf(false) }
    val pendingShops = remember { mutableIntStateOf(0) }
    val adminOpen = remember { mutableStateOf(false) }
    // The admin flag is loaded first, so the pending-shop count is fetched only when the flag is
    // true once loadFlagJob returns.
    LaunchedEffect(Unit) {
        loadFlagJob(isAppAdmin)
        if (isAppAdmin.value) DelayedCounterUpdate(pendingShops)
    }
    // A notification's code opens what it names (NetworkDispatchCoroutine's codes): the guarantors or deals (the mailbox's
    // section for an owner, else their sheet), a network sale in the mailbox, the stock confirmation, the admin review.
    val pendingCode by viewModel.pendingCodeFlow.collectAsState()
    LaunchedEffect(pendingCode) {
        val code = pendingCode ?: return@LaunchedEffect
        // Codes outside this set are not consumed and stay pending.
        val known = code in listOf("guarantors", "deals", "network_confirm", "network_admin") || code.startsWith("network_sale:")
        // Launched apart: consuming the code restarts this effect, which would cancel the opening.
        if (known && viewModel.consumePendingCode(code)) scope.launch {
            // The opening runs only when consumePendingCode returns true, which keeps a code that
            // is already consumed from opening twice.
            loadNetworkItem(
                code, isOwner, selection, shareStockOpen, joinDialogOpen, requestsOpen, invitesOpen,
                adminOpen, sharedListingsOpen, contactTarget, isAppAdmin,
            )
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // repeatOnLifecycle runs its block on every resume and cancels it on pause, so each return to
    // the screen after a successful load bumps reloadKey once.
    LaunchedEffect(lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (lastLoadedAt.value != 0L) reloadKey.intValue++
        }
    }

    val pendingAction by viewModel.error.collectAsState()
    // Any error published by the view model clears the page stack, closes the sheets and clears
    // the contact target.
    LaunchedEffect(pendingAction) {
        if (pendingAction != null) {
            resetSearchState(
                selection, shareStockOpen, joinDialogOpen, requestsOpen, invitesOpen,
                settingsOpen, sharedListingsOpen, contactTarget,
            )
        }
    }

    // A link's shop first resets the screen, then opens through ReloadListCoroutine.
    LaunchedEffect(branch) {
        if (branch != null) {
            resetSearchState(
                selection, shareStockOpen, joinDialogOpen, requestsOpen, invitesOpen,
                settingsOpen, sharedListingsOpen, contactTarget,
            )
            // The link's shop with its listing's page above it (the first commit's ReloadListCoroutine).
            ReloadListCoroutine(
                selection, branch, app.functions.Callback {}, shareStockOpen, joinDialogOpen, requestsOpen, invitesOpen,
                settingsOpen, sharedListingsOpen, contactTarget,
            )()
            // Called last, so the caller can clear branch once the link is shown. A later non-null
            // branch restarts this effect.
            onLinkHandled()
        }
    }

    // Any key change cancels the running load, which reaches loadShopData's CancellationException
    // branch, and starts a new one. The query is trimmed, so typing trailing spaces does not
    // reload.
    LaunchedEffect(
        shop.shopId,
        isOwner,
        hasBranches,
        tab.value,
        query.value.trim(),
        verifiedOnly.value,
        reloadKey.intValue,
    ) {
        loadShopData(
            isOwner, hasBranches, shop, context, modelGroups, shopResults, stats, badgeCount, loaded,
            loading, query, tab, verifiedOnly, resultsQuery, endReached, popularModels, showingCached,
            errorMessage, lastLoadedAt,
        )
    }

    val reloadSignal by viewModel.refreshCount.collectAsState()
    // A refresh requested through the view model reloads the list, but only after a first
    // successful load.
    LaunchedEffect(reloadSignal) {
        if (lastLoadedAt.value != 0L) reloadKey.intValue++
    }

    val badgeVersion by NetworkEvents.badgeVersion.collectAsState()
    // The badge is refetched when NetworkEvents bumps its version, or when ownership changes.
    LaunchedEffect(badgeVersion, isOwner) {
        fetchBadgeCount(isOwner, shop, badgeCount)
    }

    // Pinned: the bar stays in place and only switches to its scrolled colours as the list scrolls
    // under it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Column(Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
        TopAppBar(
            title = { Text("") },
            actions = {
                if (shop.networkEnabled) {
                    IconButton(onClick = { settingsOpen.value = true }) { Icon(Icons.Outlined.Settings, "Ağ ayarları") }
                }
                if (isAppAdmin.value) {
                    IconButton(onClick = { adminOpen.value = true }) {
                        BadgedBox(badge = { if (pendingShops.intValue > 0) Badge { Text("${pendingShops.intValue}") } }) {
                            Icon(Icons.Outlined.AdminPanelSettings, "Ağ yönetimi")
                        }
                    }
                }
                if (isOwner) {
                    IconButton(onClick = { shareStockOpen.value = true }) {
                        BadgedBox(
                            badge = {
                                if (badgeCount.intValue > 0) {
                                    Badge { Text("${badgeCount.intValue}") }
                                }
                            },
                        ) {
                            Icon(shareIcon, "Ağda paylaşım")
                        }
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
                scrolledContainerColor = MaterialTheme.colorScheme.background,
            ),
            scrollBehavior = scrollBehavior,
        )
        // The spinner shows only once something has loaded. The first load shows placeholder rows
        // instead.
        PullToRefreshBox(
            isRefreshing = loading.value && loaded.value,
            onRefresh = {
                scope.launch {
                    // Pull to refresh calls loadShopData directly in the screen's scope rather
                    // than bumping reloadKey, so the effect's keys stay as they are.
                    loadShopData(
                        isOwner, hasBranches, shop, context, modelGroups, shopResults, stats, badgeCount,
                        loaded, loading, query, tab, verifiedOnly, resultsQuery, endReached, popularModels,
                        showingCached, errorMessage, lastLoadedAt,
                    )
                }
            },
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // An application in progress, refused or suspended: its status card (the first commit's ApplicationStatusCard,
                // ComposeSectionLambda's kind 5) with the admin's note; the owner's button opens the application again.
                if (status != "none" && status != "approved") item {
                    FormCard { ComposeSectionLambda(status, shop.networkNote, isOwner, { joinDialogOpen.value = true }, 5)(this) }
                }
                if (shop.networkEnabled) {
                    // Only owners get the tab switch.
                    if (isOwner) item { NetworkTabs(tab, query, errorMessage) }
                    item { NetworkSearchBar(tab, context, query, recentSearches) }
                    stats.value?.let { item { NetworkStatsCard(it) } }
                    // The owner's shared phones waiting for their stock confirmation (the first commit's PendingPhoneCard):
                    // all confirmed at once (PhoneConfirmer), or their list opened.
                    stats.value?.takeIf { isOwner && (it.myStale ?: 0) > 0 }?.let { s ->
                        item {
                            Column(
                                Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh).padding(14.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                            ) {
                                PendingPhoneCard(
                                    s.myHidden ?: 0, s.myStale ?: 0, scope, PhoneConfirmer(shop, viewModel, stock, reloadKey)::invoke,
                                    { sharedListingsOpen.value = true }, confirmingStock,
                                )
                            }
                        }
                    }
                    errorMessage.value?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
                    if (showingCached.value) item(content = offlineNoticeItem)
                    // Popular models and recent searches fill the empty phones search. Tapping a
                    // popular model sets the query to "brand model", which changes the loading
                    // effect's key and starts a search.
                    if (tab.value == NetworkTab.PHONES && query.value.isBlank()) {
                        if (popularModels.value.isNotEmpty()) item {
                            PopularModels(popularModels) { query.value = "${it.brand} ${it.model}" }
                        }
                        if (recentSearches.value.isNotEmpty()) item { RecentSearches(context, recentSearches, query) }
                    }
                }
                // With the network off, the invitation card replaces the whole list.
                if (!shop.networkEnabled) {
                    item {
                        showShopFormDialog(isOwner) { joinDialogOpen.value = true }
                    }
                } else if (tab.value == NetworkTab.SHOPS) {
                    items(shopResults.value) { result ->
                        // A shop opens its card on the page stack (the first commit's tap handed its name and city to contactTarget,
                        // the mailbox's sale and section: mended).
                        showShopForm(result) { selection.items.add(result.toShop()) }
                    }
                } else {
                    // The owner's listings on the network at the top of the models (the first commit's listingsCountHeader): the
                    // count opens the shop's page as the network sees it ("Ağda nasıl görünüyorum", ActionDispatch's kind 16), the
                    // phones waiting for their stock confirmation open the confirmation sheet, and with neither the sharing sheet opens.
                    if (isOwner) item {
                        // Arguments in order: the owner's listing count, the phones waiting for
                        // confirmation, pushing the shop's own page (built from the stats) onto
                        // the stack, opening the shared listings sheet, and opening the share
                        // sheet.
                        listingsCountHeader(
                            stats.value?.ownListingCount, stats.value?.myStale ?: 0,
                            { selection.items.add(ShopPageKey(shop.toNetworkShop(stats.value), true)) },
                            { sharedListingsOpen.value = true },
                            { shareStockOpen.value = true },
                        )
                    }
                    // No models yet: five placeholder rows while they load (PlaceholderItemContent), else the empty or
                    // no-result state (ComposeSectionLambda's kind 4); an error is shown above instead.
                    if (modelGroups.value.isEmpty() && (loading.value || !loaded.value)) {
                        // Placeholders show while the list is empty and a load is running or has
                        // not finished yet.
                        items(5) { PlaceholderItemContent.defaultInstance.invoke(this, it) }
                    } else if (modelGroups.value.isEmpty() && errorMessage.value == null) {
                        item { ComposeSectionLambda(isOwner, query.value.trim(), showMine, stats)(null) }
                    }
                    // Tapping a group saves the current query to recent searches before pushing
                    // the group onto the stack.
                    items(modelGroups.value) { group ->
                        ModelGroupRow(group) {
                            saveRecentSearch(context, recentSearches, query.value)
                            selection.items.add(group)
                        }
                    }
                    // Paging sentinel. LazyColumn composes this item only as it scrolls into view,
                    // so reaching the end starts refreshModelGroups. Keying on the group count
                    // lets it fire again after each page that adds groups. Example: with 40 groups
                    // shown it fetches from offset 40.
                    if (!endReached.value) {
                        item {
                            LaunchedEffect(modelGroups.value.size) {
                                refreshModelGroups(endReached, loadingMore, resultsQuery, modelGroups, verifiedOnly, shop)
                            }
                        }
                    }
                }
            }
        }
    }

    // Changes made from the selection bar reload the list.
    SelectionActionBar(selection, viewModel) { reloadKey.intValue++ }

    if (joinDialogOpen.value) {
        // An approved or pending application opens the form as already requested.
        val alreadyRequested = status == "approved" || status == "pending"
        ShopFormScreens.showShopForm(viewModel, alreadyRequested) {
            joinDialogOpen.value = false
            reloadKey.intValue++
        }
    }
    // Each of these sheets, when closed, clears its flag and bumps reloadKey, so the list and
    // stats reflect what changed in it.
    if (shareStockOpen.value) {
        ShareStockSheet(viewModel, stock) {
            shareStockOpen.value = false
            reloadKey.intValue++
        }
    }
    if (sharedListingsOpen.value) {
        SharedListingsSheet(viewModel, stock) {
            sharedListingsOpen.value = false
            reloadKey.intValue++
        }
    }
    // Closing the admin review refreshes the pending-shop count instead of the list.
    if (adminOpen.value) {
        ApplicationDetailScreen(viewModel) {
            adminOpen.value = false
            scope.launch { DelayedCounterUpdate(pendingShops) }
        }
    }
    if (settingsOpen.value) {
        NetworkSettingsSheet(viewModel, stock) {
            settingsOpen.value = false
            reloadKey.intValue++
            listVersion.intValue++
        }
    }
    if (requestsOpen.value) {
        NetworkRequestsSheet(viewModel) {
            requestsOpen.value = false
            reloadKey.intValue++
        }
    }
    if (invitesOpen.value) {
        NetworkInvitesSheet(viewModel) {
            invitesOpen.value = false
            reloadKey.intValue++
        }
    }
    // A non-null pair opens the contact sheet with its two parts. Its first callback refreshes the
    // mail badge, and closing it clears the pair and reloads.
    contactTarget.value?.let { (first, second) ->
        ContactShopSheet(
            viewModel,
            stock,
            first,
            second,
            { scope.launch { fetchBadgeCount(isOwner, shop, badgeCount) } },
            {
                contactTarget.value = null
                reloadKey.intValue++
            },
        )
    }
}

/**
 * Sets the mailbox badge: 0 when the flag is false, otherwise the server's badge. A null response
 * or missing badge keeps the current count, so a failed lookup does not reset the badge.
 */
suspend fun fetchBadgeCount(
    isRegistered: Boolean,
    shop: Shop,
    unreadCount: MutableIntState,
) {
    val count = if (!isRegistered) 0 else NetworkApi.sales.getMailboxBadge(shop.shopId)?.badge ?: unreadCount.intValue
    unreadCount.intValue = count
}

/**
 * Saves a query to recent searches and then refreshes target from storage. Queries shorter than
 * two characters after trimming are not stored, but target is still re-read.
 */
fun saveRecentSearch(context: Context, target: MutableState<List<String>>, value: String) {
    val trimmed = value.trim()
    if (trimmed.length >= 2) {
        val prefs = context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
        val stored = prefs.getString("net.recent", null)?.split('\n')?.filter { !it.isBlank() } ?: emptyList()
        // Entries equal to the new query after normalizeQuery are dropped, so repeating a search
        // moves it to the front instead of duplicating it.
        val others = stored.filter { normalizeQuery(it) != normalizeQuery(trimmed) }
        // Newest first, capped at eight. Example: with eight stored entries and a new query, the
        // new one leads and the oldest is dropped.
        prefs.edit().putString("net.recent", (listOf(trimmed) + others).take(8).joinToString("\n")).apply()
    }
    // apply writes to disk in the background but updates the in-memory preferences immediately, so
    // this read already sees the new list.
    val saved = context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
        .getString("net.recent", null)
    target.value = saved?.split('\n')?.filter { !it.isBlank() } ?: emptyList()
}

/**
 * Header above the owner's models. The callbacks are used as named: onLinkHandled for the count
 * row, onBack for the pending count, and refreshKey for the share prompt.
 */
@Composable
fun listingsCountHeader(
    count: Int?,
    unreadCount: Int,
    onLinkHandled: () -> Unit,
    onBack: () -> Unit,
    refreshKey: () -> Unit,
) {
    // A known count of zero with nothing pending turns the header into a single share prompt. A
    // null count, meaning stats are not loaded yet, takes the normal header.
    if (count != null && count == 0 && unreadCount == 0) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .clickable(onClickLabel = "", onClick = refreshKey)
                .padding(horizontal = 18.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(shareIcon, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(8.dp))
            Text(
                "Stoktaki telefonlarınızı ağda paylaşın",
                Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Icon(chevronIcon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        return
    }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Merging descendants makes the row one accessibility node, with the count, when known, as
        // its state description.
        Row(
            modifier = Modifier.weight(1f)
                .clickable(onClickLabel = "", onClick = onLinkHandled)
                .semantics(mergeDescendants = true) { count?.let { stateDescription = it.toString() } }
                .padding(start = 18.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(listingsIcon, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(8.dp))
            // Example: count 7 shows the label with 7; a null count shows the label alone.
            Text(
                count?.let { "Ağdaki ilanlarınız: $it" } ?: "Ağdaki ilanlarınız",
                Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The chevron goes on the count row only when there is no pending count, which
            // otherwise takes the trailing position with its own chevron.
            if (unreadCount == 0) {
                Text(
                    "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Icon(chevronIcon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        // Example: count 7 and 3 pending gives two tap targets, the listings page and the
        // confirmation sheet.
        if (unreadCount > 0) {
            Row(
                modifier = Modifier
                    .clickable(onClickLabel = "Teyit sayfasını aç", onClick = onBack)
                    .semantics(mergeDescendants = true) { stateDescription = unreadCount.toString() }
                    .padding(start = 8.dp, top = 12.dp, end = 14.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "$unreadCount",
                    color = pendingColor,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Icon(chevronIcon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

@Composable
fun infoRow(icon: ImageVector, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(10.dp))
        Text(text)
    }
}

/**
 * Renders a banner card that opens NetworkInfoDialog. Nothing is shown while the view model has no
 * shop.
 */
@Composable
fun shopActionsSheet(viewModel: ShopViewModel) {
    val shop = viewModel.state.collectAsState().value.shop ?: return
    val infoOpen = remember { mutableStateOf(false) }
    showLocationPicker {
        showBanner(verifiedIcon) { infoOpen.value = true }
    }
    if (infoOpen.value) {
        NetworkInfoDialog { infoOpen.value = false }
    }
}

/**
 * Counter card with one action. busy disables the button from the tap until the launched block has
 * run, so repeated taps do not call onLinkHandled again meanwhile.
 */
@Composable
fun contentSlot(
    count: Int,
    limit: Int,
    onLinkHandled: (Int) -> Unit,
    onBack: () -> Unit,
) {
    val busy = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    showLocationPicker {
        Text("$count / $limit")
        TextButton(
            enabled = !busy.value,
            onClick = {
                busy.value = true
                scope.launch {
                    // onLinkHandled receives the count as it was when composed. busy is cleared
                    // before onBack is called.
                    onLinkHandled(count)
                    busy.value = false
                    onBack()
                }
            },
        ) {
            Text("")
        }
    }
}

/**
 * Title and body card. The confirm button is shown only when visible is true.
 */
@Composable
fun messageDialog(title: String, body: String, visible: Boolean, onConfirm: () -> Unit) {
    showLocationPicker {
        Text(title, fontWeight = FontWeight.SemiBold)
        Text(body, color = MaterialTheme.colorScheme.onSurfaceVariant)
        if (visible) {
            TextButton(onClick = onConfirm) { Text("") }
        }
    }
}

fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

/**
 * Clears the page stack, sets all seven boolean states to false and clears the pair. At its call
 * sites these are the sheets' open flags and the contact target, so every sheet closes.
 */
fun resetSearchState(
    results: BoundedQueue,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
    fetched: MutableState<Boolean>,
    branchesError: MutableState<Boolean>,
    detailLoading: MutableState<Boolean>,
    detailError: MutableState<Boolean>,
    selected: MutableState<Pair<String?, String?>?>,
) {
    results.items.clear()
    loading.value = false
    error.value = false
    fetched.value = false
    branchesError.value = false
    detailLoading.value = false
    detailError.value = false
    selected.value = null
}

/**
 * Loads the current tab into the given states. It searches shops on the shops tab, or loads or
 * searches models otherwise, then records success or falls back to the offline cache. After that
 * it fetches stats and the badge, and finally clears loading and marks loaded.
 */
suspend fun loadShopData(
    isAvailable: Boolean,
    isRegistered: Boolean,
    shop: Shop,
    context: Context,
    modelGroups: MutableState<List<NetworkModelGroup>>,
    shopResults: MutableState<List<NetworkDirectoryShop>>,
    stats: MutableState<NetworkStats?>,
    unreadCount: MutableIntState,
    loaded: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    query: MutableState<String>,
    tab: MutableState<NetworkTab>,
    verifiedOnly: MutableState<Boolean>,
    resultsQuery: MutableState<String>,
    endReached: MutableState<Boolean>,
    popularModels: MutableState<List<PopularModel>>,
    showingCached: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    lastLoadedAt: MutableState<Long>,
) {
    // With both flags false, everything is emptied and marked loaded without any request. At the
    // screen's call site these flags are isOwner and hasBranches.
    if (!isAvailable && !isRegistered) {
        modelGroups.value = emptyList()
        shopResults.value = emptyList()
        stats.value = null
        unreadCount.intValue = 0
        loaded.value = true
        return
    }
    loading.value = true
    val q = query.value.trim()
    try {
        // The shops search needs isAvailable. Otherwise even the shops tab goes through the models
        // branch.
        if (isAvailable && tab.value == NetworkTab.SHOPS) {
            shopResults.value = NetworkApi.network.searchShops(shop.shopId, q)
        } else {
            coroutineScope {
                // Without a query the first commit's loader (PopularCacheLoader) loads the models with the popular ones
                // beside them and keeps both as the offline cache read below.
                if (q.isEmpty()) PopularCacheLoader(q, shop, context, verifiedOnly, modelGroups, resultsQuery, endReached, popularModels, showingCached)(this) else {
                // Offset 0 loads the first page of a typed query. Later pages come from
                // refreshModelGroups.
                val models = NetworkApi.listings.searchModels(
                    shop.shopId,
                    q,
                    0,
                    ListingFilters(verified = verifiedOnly.value),
                )
                modelGroups.value = models
                resultsQuery.value = q
                // 40 is the page size, so a shorter page ends paging. Example: 23 models means no
                // more pages; exactly 40 leaves the sentinel active.
                endReached.value = models.size < 40
                showingCached.value = false
                }
            }
        }
        errorMessage.value = null
        lastLoadedAt.value = System.currentTimeMillis()
    } catch (e: CancellationException) {
        loading.value = false
        throw e
    } catch (e: Exception) {
        // Without a connection the phones tab falls back to the last cached lists.
        if (tab.value == NetworkTab.PHONES && q.length == 0 && modelGroups.value.isEmpty()) {
            val cachedModels = context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
                .getString("net.cache.models.${shop.shopId}", null)
                ?.let { raw ->
                    runCatching {
                        // A missing or undecodable entry yields an empty list rather than an
                        // error.
                        appJson.decodeFromString(ListSerializer(NetworkModelGroup.serializer()), raw)
                    }.getOrNull()
                } ?: emptyList()
            modelGroups.value = cachedModels
            resultsQuery.value = ""
            endReached.value = true
            val cachedPopular = context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
                .getString("net.cache.popular.${shop.shopId}", null)
                ?.let { raw ->
                    runCatching {
                        appJson.decodeFromString(ListSerializer(PopularModel.serializer()), raw)
                    }.getOrNull()
                } ?: emptyList()
            popularModels.value = cachedPopular
        }
        // Example: the cache holds five groups, so the offline notice shows; with an empty cache
        // it stays hidden and only the error shows.
        showingCached.value = modelGroups.value.isNotEmpty()
        errorMessage.value = formatError(e)
    }
    // Stats and the badge are fetched after the try, whether the search succeeded or fell back.
    // They sit outside its catch, so their exceptions reach the caller.
    stats.value = NetworkApi.network.getStats(shop.shopId)
    fetchBadgeCount(isAvailable, shop, unreadCount)
    loading.value = false
    loaded.value = true
}

/**
 * Appends the next page of the current query's models. Returns at once when paging has ended or a
 * page is already loading.
 */
suspend fun refreshModelGroups(
    endReached: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>,
    resultsQuery: MutableState<String>,
    groups: MutableState<List<NetworkModelGroup>>,
    verifiedOnly: MutableState<Boolean>,
    shop: Shop,
) {
    if (endReached.value || loadingMore.value) return
    // The query is captured before the request, so the check below can tell whether it changed
    // while the page was loading.
    val requested = resultsQuery.value
    loadingMore.value = true
    val list = runCatching {
        // The number of groups already shown is the offset. Example: with 80 groups shown, the
        // request starts at 80.
        NetworkApi.listings.searchModels(
            shop.shopId,
            requested,
            groups.value.size,
            ListingFilters(verified = verifiedOnly.value),
        )
    }.getOrNull()
    // A page is dropped when the query changed while it was loading.
    if (list != null && requested == resultsQuery.value) {
        // Groups whose key is already shown are skipped, so an overlapping page adds no
        // duplicates. endReached still follows the raw page size.
        val known = groups.value.map { it.key }.toSet()
        groups.value = groups.value + list.filter { it.key !in known }
        endReached.value = list.size < 40
    }
    // Cleared on every path, including a failed or dropped page, so the next sentinel arrival can
    // load again.
    loadingMore.value = false
}

/** A counter's setter (the compiled form's accessor of an Int state held by `by`), as the label print's stepper calls it. */
fun setCount(state: MutableIntState, value: Int) {
    state.intValue = value
}
