@file:JvmName("NetworkScreensKt")
@file:JvmMultifileClass

package pro.elde.app.features.network

import app.branches.ui.StorageFormatter
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import accessories.dialogs.formatError
import app.branches.ui.saveRecentSearch
import app.shop.DeviceCondition
import app.shop.FormatUtils
import app.shop.SupabaseClients
import app.shop.SupabaseClients.httpClient as appJson
import io.github.jan.supabase.postgrest.from
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.shop.formatStorage
import app.shop.ui2.ScreenSlotContent
import app.shop.ui2.CameraPermissionHandler
import app.shop.ui2.EmptyStateContent
import app.shop.ui2.NetworkApi
import app.shop.ui2.NetworkShop
import app.shop.ui2.NetworkTab
import app.shop.ui2.ShopActionsItem
import app.shop.ui2.ShopCard
import app.shop.ui2.ShopListItemContent
import app.shop.ui2.SortOption
import app.shop.ui2.saveFiltersCoroutine
import app.branches.ui.ShopFormScreens
import app.branches.ui.VerificationContent
import app.branches.ui.VerificationDialog
import app.shop.ui2.showGuarantorList
import app.shop.ui2.showGuarantorSheet
import app.shop.ui3.SharingPanel
import pro.elde.app.core.StockViewModel
import app.shop.ui2.AcceptRulesCoroutine
import app.shop.ui2.ShopLeaver
import app.shop.ui2.verifiedSellersItem
import app.shop.ui2.shopPhotoUploadCoroutine
import app.ui.AppDialog
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.collectAsState
import pro.elde.app.core.ShopViewModel
import app.ui.chevronIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop

// The network hub: the browse screen's pieces that the network tab (app.branches.ui.ShopScreens) and the
// compiled-form lambdas of app/shop/ui2 call under NetworkScreensKt. The mailbox, guarantor, deal and sale
// members of the same class are in NetworkScreensMailbox.kt.

/** Read by the compiled-form callers only to load this class. */
const val DEFAULT_VALUE: Int = 0
const val defaultIndex: Int = 0

/** A listing's condition as a small tinted label. */
@Composable
fun ConditionLabel(condition: DeviceCondition) {
    val color = if (condition == DeviceCondition.NEW) Color(0xFF2E7D32) else MaterialTheme.colorScheme.onSurfaceVariant
    Text(
        condition.label,
        Modifier.clip(RoundedCornerShape(6.dp)).background(color.copy(alpha = 0.12f)).padding(horizontal = 6.dp, vertical = 2.dp),
        color = color,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** A round icon button in [tint]. */
@Composable
@JvmName("IconButton") // the compiled-form callers (NetworkActionLambda) name it unmangled, the colour as its long
fun IconButton(icon: ImageVector, tint: Color, onClick: () -> Unit) {
    androidx.compose.material3.IconButton(onClick = onClick) { Icon(icon, null, tint = tint) }
}

/** The shops and phones tabs (only the owner searches shops). */
@Composable
fun NetworkTabs(tab: MutableState<NetworkTab>, query: MutableState<String>, error: MutableState<String?>) {
    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
        NetworkTab.entries.forEachIndexed { i, option ->
            SegmentedButton(
                selected = tab.value == option,
                onClick = {
                    if (tab.value != option) {
                        tab.value = option
                        query.value = ""
                        error.value = null
                    }
                },
                shape = SegmentedButtonDefaults.itemShape(i, NetworkTab.entries.size),
            ) { Text(if (option == NetworkTab.PHONES) "Telefonlar" else "İşletmeler") }
        }
    }
}

/** The search field; a search sent from the keyboard is kept among the recent ones. */
@Composable
fun NetworkSearchBar(tab: MutableState<NetworkTab>, context: Context, query: MutableState<String>, recent: MutableState<List<String>>) {
    OutlinedTextField(
        value = query.value,
        onValueChange = { query.value = it },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        leadingIcon = { Icon(Icons.Outlined.Search, null) },
        placeholder = B0.s_2.content(ScreenSlotContent(tab as MutableState<Any?>, 15)),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { saveRecentSearch(context, recent, query.value) }),
        shape = RoundedCornerShape(16.dp),
    )
}

/** The province's counts and the shop's own share of its stock. */
@Composable
fun NetworkStatsCard(stats: NetworkStats) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text("İlinizde ${stats.cityShops} işletme · ${stats.cityDevices} telefon", fontWeight = FontWeight.Medium)
        Text(
            "Ağda toplam ${stats.shops} işletme · ${stats.devices} telefon · Paylaştığınız: ${stats.myShared} / ${stats.myStock}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** Chips under a heading. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ChipGroup(title: String, labels: List<String>, action: String? = null, onAction: () -> Unit = {}, onPick: (Int) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            if (action != null) TextButton(onClick = onAction) { Text(action) }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            labels.forEachIndexed { i, label -> FilterChip(selected = false, onClick = { onPick(i) }, label = { Text(label) }) }
        }
    }
}

/** The most listed models of the province; a tap opens the model's listings. */
@Composable
fun PopularModels(popular: MutableState<List<PopularModel>>, onPick: (PopularModel) -> Unit) {
    val models = popular.value
    ChipGroup("Popüler modeller", models.map { "${it.brand} ${it.model} (${it.listings})" }) { onPick(models[it]) }
}

/** The last searches; a tap searches again. */
@Composable
fun RecentSearches(context: Context, recent: MutableState<List<String>>, query: MutableState<String>) {
    ChipGroup("Son aramalar", recent.value, "Temizle", {
        context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE).edit().remove("net.recent").apply()
        recent.value = emptyList()
    }) { query.value = recent.value[it] }
}

/** One model of the network's listings: its name, counts and lowest price. */
@Composable
fun ModelGroupRow(group: NetworkModelGroup, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .clickable(onClick = onClick).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text("${group.brand} ${group.model}", fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                // The first commit's wording (StorageFormatter): "256 · 512 GB · 2 TB", and "₺X'den başlayan" below.
                listOfNotNull(group.summary, StorageFormatter.formatStorageSizes(group.storages.mapNotNull { it.toIntOrNull() })).joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            if (group.ownListings > 0) {
                Text("${group.ownListings} ilan sizin", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
            }
        }
        group.minPrice?.let { Text(StorageFormatter.formatAmountPrefix(it), fontWeight = FontWeight.SemiBold) }
        Spacer(Modifier.width(4.dp))
        Icon(chevronIcon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** One listing: the phone, its shop and place, its price; [onOpen] opens the shop, [onCall] writes to it. */
@Composable
fun ItemCard(item: NetworkItem, photo: ItemPhoto?, compact: Boolean, onOpen: () -> Unit, onCall: () -> Unit, onDelete: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .clickable(onClick = onOpen).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("${item.brand} ${item.model}", Modifier.weight(1f), fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            ConditionLabel(item.condition)
            Text(item.networkPrice?.let { FormatUtils.formatLira(it) } ?: "Fiyat sorun", fontWeight = FontWeight.SemiBold)
        }
        val specs = listOfNotNull(
            item.formatSpecs.takeIf { it.isNotBlank() },
            item.batteryHealth?.let { "Pil %$it" },
            photo?.let { "${it.photoCount} fotoğraf" },
            "kutulu".takeIf { item.hasBox == true },
            "garantili".takeIf { item.hasWarranty == true },
            "yurt dışı".takeIf { item.abroad == true },
        )
        if (specs.isNotEmpty()) {
            Text(specs.joinToString(" · "), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        if (!compact) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    listOfNotNull(item.shopName, item.formatLocation.takeIf { it.isNotBlank() }, item.distanceKm?.let { "%.1f km".format(it) })
                        .joinToString(" · "),
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                if (item.isMine) {
                    TextButton(onClick = onDelete) { Text("Ağdan kaldır") }
                } else if (!item.phone.isNullOrBlank()) {
                    TextButton(onClick = onCall) { Text("Yaz") }
                }
            }
        }
    }
}

/** The listings' order: nearest or cheapest first. */
@Composable
fun SortRow(sort: SortOption, options: List<SortOption> = SortOption.entries, onChange: (SortOption) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Sırala:", style = MaterialTheme.typography.bodySmall)
        options.forEach { option ->
            FilterChip(
                selected = option == sort,
                onClick = { onChange(option) },
                label = { Text(if (option == SortOption.NEAREST) "En yakın" else "En ucuz") },
            )
        }
    }
}

/** One filter's options as chips; a tap turns an option on or off. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterSection(
    title: String,
    options: List<Pair<String, String>>,
    selected: Set<String>,
    enabled: Boolean = true,
    onToggle: (String) -> Unit,
    onClear: () -> Unit = {},
) {
    if (options.isEmpty()) return
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.labelLarge)
            if (selected.isNotEmpty()) TextButton(onClick = onClear) { Text("Temizle") }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            options.forEach { (key, label) ->
                FilterChip(selected = key in selected, onClick = { onToggle(key) }, enabled = enabled, label = { Text(label) })
            }
        }
    }
}

/**
 * A model's facets as chips (storage, colour: each opens its options with their counts, [FacetOptionsSheet]), the
 * condition's chips, the battery chip (FilterToggleAction's kind 0) and [text] opening the other filters ([action]: the
 * caller's [FilterSheet]).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterPanel(
    filters: ListingFilters,
    facets: ListingFacets?,
    onChange: (ListingFilters) -> Unit,
    enabled: Boolean = true,
    text: String = "Süzgeçler",
    action: () -> Unit = {},
) {
    val facet = remember { mutableStateOf<Int?>(null) }
    val storages = facets?.storages.orEmpty().map { Triple(it.value.toString(), it.value.formatStorage(), it.count) }
    val colors = facets?.colors.orEmpty().map { Triple(it.key, it.value, it.count) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (storages.isNotEmpty()) {
                FilterChip(filters.storage.isNotEmpty(), { facet.value = 1 }, { Text(facetLabel("Hafıza", filters.storage.size)) }, enabled = enabled)
            }
            if (colors.isNotEmpty()) {
                FilterChip(filters.colors.isNotEmpty(), { facet.value = 2 }, { Text(facetLabel("Renk", filters.colors.size)) }, enabled = enabled)
            }
            FilterChip(filters.battery85, app.shop.ui2.FilterToggleAction(onChange, filters, 0) as () -> Unit, { Text("Pil sağlığı %85 ve üzeri") }, enabled = enabled)
        }
        FilterSection(
            "Durum",
            DeviceCondition.entries.map { it.value to it.label },
            setOfNotNull(filters.condition?.value),
            enabled,
            { key -> onChange(filters.copy(condition = DeviceCondition.entries.first { it.value == key }.takeIf { it != filters.condition })) },
            { onChange(filters.copy(condition = null)) },
        )
        val others = filters.activeToggleCount
        TextButton(onClick = action, enabled = enabled) { Text(if (others > 0) "$text ($others)" else text) }
    }
    when (facet.value) {
        1 -> FacetOptionsSheet("Hafıza", storages, filters.storage.toSet(), enabled, app.shop.ui2.FilterUpdateHandler(onChange, filters, 1)) { facet.value = null }
        2 -> FacetOptionsSheet("Renk", colors, filters.colors.toSet(), enabled, app.shop.ui2.FilterUpdateHandler(onChange, filters, 2)) { facet.value = null }
    }
}

private fun facetLabel(title: String, selected: Int) = if (selected > 0) "$title ($selected)" else title

/**
 * One facet's options (key, label, count) as the first commit's option rows (ShopListItemContent); a tap turns an
 * option on or off (ValidationCallback), the new selection going to [onChange].
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun FacetOptionsSheet(
    title: String,
    options: List<Triple<String, String, Int>>,
    selected: Set<String>,
    enabled: Boolean,
    onChange: (Any?) -> Unit,
    onClose: () -> Unit,
) {
    androidx.compose.material3.ModalBottomSheet(onClose, sheetState = androidx.compose.material3.rememberModalBottomSheetState(true)) {
        LazyColumn(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            item { Text(title, Modifier.padding(horizontal = 24.dp, vertical = 8.dp), style = MaterialTheme.typography.titleMedium) }
            ShopListItemContent(options, selected, enabled, { key ->
                app.shop.ui2.ValidationCallback(false, onChange, key in selected, key, app.functions.Callback { onClose() }, selected).invoke()
            }, {})
        }
    }
}

/**
 * The other filters as the first commit's sheet "Süzgeçler" (ComposeSectionLambda's kind 2): "Telefon" (network price,
 * abroad, warranty, box) and, unless [sellerFixed], "Satıcı" (verified, vouched, one's own listings) with its note.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun FilterSheet(filters: ListingFilters, sellerFixed: Boolean, onChange: (ListingFilters) -> Unit, onDone: () -> Unit) {
    androidx.compose.material3.ModalBottomSheet(onDone, sheetState = androidx.compose.material3.rememberModalBottomSheetState(true)) {
        app.ui.actions.ComposeSectionLambda(filters, onChange, sellerFixed, onDone, 2)(null)
    }
}
/** The filters kept from the last search (the model's own choices are not kept). */
fun savedFilters(context: Context): ListingFilters =
    context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE).getString("net.filters", null)
        ?.let { runCatching { appJson.decodeFromString(ListingFilters.serializer(), it) }.getOrNull() } ?: ListingFilters()

/** The order kept from the last search. */
fun savedSort(context: Context): SortOption {
    val key = context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE).getString("net.sort", null)
    return SortOption.entries.firstOrNull { it.key == key } ?: SortOption.NEAREST
}

/** A listing's shop as the shop card shows it. */
fun NetworkItem.toShop(): NetworkShop = ListingLink("item", this, shopTotal).toRequest()!!

/**
 * A model's listings: their counts, sort and filters (kept in the preferences), and the listings themselves as the first
 * commit's paged rows (PagedListContent: ItemColumnContent's cards, "Fiyatı olmayan ilanlar" over the unpriced ones when
 * sorted by price, the next page of 30 asked for near the end by TrimListCoroutine); a tap on a listing opens its page,
 * its "Yaz" its shop.
 */
@Composable
fun ModelListingsSheet(shop: Shop, group: NetworkModelGroup, onOpenPage: (Any) -> Unit, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val filters = remember { mutableStateOf(savedFilters(context)) }
    val sort = remember { mutableStateOf<Any?>(savedSort(context)) }
    val sortChosen = remember { mutableStateOf(false) }
    val moreFilters = remember { mutableStateOf(false) }
    val facets = remember { mutableStateOf<ListingFacets?>(null) }
    val pager = remember { app.shop.ui2.PagedListViewModel(scope) }
    val query = group.modelKey

    fun load() {
        val current = filters.value
        val order = sort.value as SortOption
        pager.restart(
            { cursor -> NetworkApi.listings.getListings(shop.shopId, query, current, order, cursor) },
            { ids -> NetworkApi.listings.getItemPhotos(shop.shopId, ids) },
        ) {}
    }

    LaunchedEffect(filters.value, sort.value) {
        saveFiltersCoroutine(context, filters)
        load()
        facets.value = runCatching { NetworkApi.listings.getListingFacets(shop.shopId, query, filters.value) }.getOrNull()
    }

    AppDialog(title = "${group.brand} ${group.model}", onClose = onClose, scroll = false) {
        LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            item {
                facets.value?.let { f ->
                    Text(
                        listOfNotNull("${f.listings} ilan", "${f.shops} işletme", f.minPrice?.let { "en düşük ${FormatUtils.formatLira(it)}" })
                            .joinToString(" · "),
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            item { SortRow(sort.value as SortOption) { CameraPermissionHandler(context, sort, sortChosen)(it) } }
            item {
                FilterPanel(filters.value, facets.value, { filters.value = it }, pager.loadState.value != app.shop.ui2.LoadStateInitial || pager.getItems.isNotEmpty()) {
                    moreFilters.value = true
                }
            }
            PagedListContent(
                this, pager, sort.value as SortOption, !filters.value.showMine, filters.value.activeFilterCount > 0,
                { filters.value = ListingFilters() }, { load() },
                onOpen = { item -> onOpenPage(app.shop.ui2.DeviceEntry(item, item.toShop(), isFocused = false, isFromNetwork = true)) },
                onEdit = { item -> onOpenPage(item.toShop()) },
                onFabClick = { item ->
                    scope.launch {
                        runCatching { NetworkApi.setDeviceShared(item.deviceId, false) }.onFailure {
                            if (it is kotlinx.coroutines.CancellationException) throw it
                            android.widget.Toast.makeText(context, "İlan ağdan kaldırılamadı. Tekrar deneyin.", android.widget.Toast.LENGTH_SHORT).show()
                        }
                        load()
                    }
                },
                pushToInternet = true,
            )
        }
    }
    if (moreFilters.value) {
        FilterSheet(filters.value, false, { filters.value = it }) { moreFilters.value = false }
    }
}

/** The reasons a shop is reported for, as the admin's list reads them. */
private val reportReasons = listOf(
    "fake" to "Gerçek işletme değil",
    "wrong_stock" to "Telefonlar elinde değil",
    "rude" to "Uygunsuz davranış",
    "spam" to "Spam / dolandırıcılık",
    "other" to "Diğer",
)

/** Reports a shop of the network to the app's team with a reason (network_reports, read by the admin's list). */
@Composable
fun ReportShopDialog(shop: Shop, info: NetworkShop, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val reason = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val sent = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf(false) }
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onClose,
        title = { Text(if (sent.value) "Bildiriminiz alındı" else "Neden bildiriyorsunuz?") },
        text = {
            Column {
                if (sent.value) {
                    Text("${info.name} ekibimizce incelenecek.")
                } else {
                    reportReasons.forEach { (key, label) ->
                        Row(Modifier.fillMaxWidth().clickable { reason.value = key }, verticalAlignment = Alignment.CenterVertically) {
                            androidx.compose.material3.RadioButton(selected = reason.value == key, onClick = { reason.value = key })
                            Text(label)
                        }
                    }
                }
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                val chosen = reason.value
                when {
                    sent.value -> onClose()
                    chosen == null -> error.value = "Bir neden seçin."
                    sending.value -> Unit
                    else -> { sending.value = true; scope.launch {
                        try {
                            SupabaseClients.client.from("network_reports").insert(buildJsonObject {
                                put("shop_id", shop.shopId)
                                put("reported_shop_id", info.id)
                                put("reason", chosen)
                            })
                            sent.value = true
                            error.value = null
                        } catch (e: kotlinx.coroutines.CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            error.value = formatError(e)
                        } finally {
                            sending.value = false
                        }
                    } }
                }
            }) { Text(if (sent.value) "Tamam" else "Bildir") }
        },
        dismissButton = { if (!sent.value) TextButton(onClick = onClose) { Text("Vazgeç") } },
    )
}

/** One entry of the network settings: its title, a line under it, and its action. */
@Composable
private fun SettingRow(title: String, detail: String?, color: Color = Color.Unspecified, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .clickable(onClick = onClick).padding(14.dp),
    ) {
        Text(title, color = color, fontWeight = FontWeight.Medium)
        if (detail != null) Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The network settings of a shop in the network: the first commit's panel (app/shop/ui3/SharingPanel: the network
 * profile, sharing the phones, the guarantors, the seller verification, the hidden shops, leaving the network) under
 * the owner's shop photo and network rules; the sheets its cards open are drawn over it.
 */
@Composable
fun NetworkSettingsSheet(viewModel: ShopViewModel, stock: StockViewModel, onClose: () -> Unit) {
    val shop = viewModel.stateFlow.collectAsState().value.shop ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val profileOpen = remember { mutableStateOf(false) }
    val leaveAsked = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val blocked = remember { mutableStateOf<List<*>>(emptyList<BlockedShop>()) }
    val sharing = remember { mutableStateOf(stock.devices.value.devices.any { it.networkShared == true }) }
    val guarantorsOpen = remember { mutableStateOf(false) }
    val dealsOpen = remember { mutableStateOf(false) }
    val verifyOpen = remember { mutableStateOf(false) }
    LaunchedEffect(shop.shopId) { blocked.value = NetworkApi.instance.getBlockedShops(shop.shopId) }
    AppDialog(title = "Ağ ayarları", onClose = onClose, scroll = false) {
        if (shop.isOwner) {
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                if (shop.networkRulesAt == null) {
                    SettingRow("Ağ kurallarını onayla", "Onaylayana kadar ağ size, telefonlarınız da ağa kapalı.") {
                        if (!busy.value) scope.launch { AcceptRulesCoroutine(shop, viewModel, busy)(); viewModel.refresh(true) }
                    }
                }
            }
        }
        SharingPanel(shop, viewModel, profileOpen, scope, stock, sharing, message, busy, guarantorsOpen, dealsOpen, verifyOpen, blocked, leaveAsked)
    }
    if (profileOpen.value) {
        ShopFormScreens.showShopForm(viewModel, true) { profileOpen.value = false }
    }
    if (verifyOpen.value) VerificationDialog(viewModel) { verifyOpen.value = false }
    if (guarantorsOpen.value) showGuarantorList(viewModel) { guarantorsOpen.value = false }
    if (dealsOpen.value) showGuarantorSheet(viewModel) { dealsOpen.value = false }
    if (leaveAsked.value) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { leaveAsked.value = false },
            title = { Text("Ağdan ayrılınsın mı?") },
            confirmButton = {
                TextButton(onClick = {
                    leaveAsked.value = false
                    scope.launch { ShopLeaver(shop, viewModel, { viewModel.refresh(true); onClose() }, message)() }
                }) { Text("Ayrıl", color = theme.DestructiveColor) }
            },
            dismissButton = { TextButton(onClick = { leaveAsked.value = false }) { Text("Vazgeç") } },
        )
    }
}

/**
 * A model's page on the network tab's page stack as NetworkGroupContent replays it: the model's listings
 * (ModelListingsSheet) over the signed-in shop, a listing's page or shop pushed onto [queue]; closing it calls [onDone].
 */
@Composable
fun networkGroupSection(group: NetworkModelGroup, title: String, session: ShopViewModel, queue: app.shop.ui2.BoundedQueue, onDone: Function0<*>) {
    val shop = session.state.collectAsState().value.shop ?: return
    ModelListingsSheet(shop, group, { queue.items.add(it) }) { onDone() }
}

/** The network tab's page stack as app/labels/ScreenActionDispatcher's case 1 names it: [SelectionActionBar]. */
@Composable
fun NetworkEntryList(queue: app.shop.ui2.BoundedQueue, viewModel: ShopViewModel, onDone: Function0<*>) =
    SelectionActionBar(queue, viewModel) { onDone() }

/**
 * A listing's page on the network tab's page stack (a [app.shop.ui2.DeviceEntry]) as NetworkRequestLambda replays it:
 * the listing's page (ShopUiHelpers' ItemDetail, drawn through its NetworkItemTask), its shop pushed onto [queue] from
 * the page, its guarantors asked to confirm the purchase (DealRequestSender); closing it calls [onClose].
 */
@Composable
fun NetworkEntry(entry: app.shop.ui2.DeviceEntry, viewModel: ShopViewModel, queue: app.shop.ui2.BoundedQueue, onClose: Function0<*>) {
    val shop = viewModel.state.collectAsState().value.shop ?: return
    @Suppress("UNCHECKED_CAST")
    val request = app.functions.SuspendCallback { item, continuation ->
        (app.shop.ui2.DealRequestSender(shop, viewModel) as (Any?, Any?) -> Any?)(item, continuation)
    }
    app.shop.ui2.NetworkItemTask(
        entry.item, entry.shop, viewModel, entry.item.shopId == shop.id, entry.item.guarantors ?: 0, { _: Any? -> }, request,
        app.functions.Callback { queue.items.add(entry.shop) }, app.functions.Callback { onClose() }, 0, 0,
    ).invoke(B0.s_2.wrap(androidx.compose.runtime.currentComposer), 0)
}

/**
 * The network search's listings for [query] loaded again (NetworkRequestAction, listingFetchCoroutine): [query] becomes the
 * active one and the error is cleared; with [reset] the page count and the total start over before the load. The total
 * is the listings' count under the filters (their facets); [pager] restarts on the listings in the [sort] order (a
 * SortOption's key, the nearest first otherwise), their photos prefetched, and counts a page once the first is in; a
 * failure leaves its message in [error]. [region] is not read here.
 */
@JvmName("RefreshListings")
@Suppress("UNUSED_PARAMETER")
fun refreshListings(
    query: String,
    scope: CoroutineScope,
    pager: app.shop.ui2.PagedListViewModel,
    filters: MutableState<ListingFilters>,
    sort: MutableState<String>,
    shop: Shop,
    region: MutableState<String>,
    activeQuery: MutableState<String?>,
    error: MutableState<String>,
    page: MutableState<Int>,
    total: MutableState<Int>,
    reset: Boolean,
) {
    activeQuery.value = query
    error.value = ""
    if (reset) {
        page.value = 0
        total.value = 0
    }
    val current = filters.value
    val order = app.shop.ui2.SortOption.entries.firstOrNull { it.key == sort.value } ?: app.shop.ui2.SortOption.NEAREST
    scope.launch {
        total.value = runCatching { NetworkApi.listings.getListingFacets(shop.shopId, query, current).listings }.getOrDefault(total.value)
    }
    pager.restart(
        { cursor -> NetworkApi.listings.getListings(shop.shopId, query, current, order, cursor) },
        { ids -> NetworkApi.listings.getItemPhotos(shop.shopId, ids) },
    ) { ok ->
        if (ok) page.value = page.value + 1 else error.value = "İlanlar yüklenemedi. Tekrar deneyin."
    }
}
