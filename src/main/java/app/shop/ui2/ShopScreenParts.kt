package app.shop.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.datetime.toJavaInstant
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.DealRow
import pro.elde.app.features.network.FilterPanel
import pro.elde.app.features.network.FilterSheet
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import kotlinx.coroutines.launch
import pro.elde.app.features.network.GuarantorCandidate
import pro.elde.app.features.network.ListingFacets
import pro.elde.app.features.network.ListingFilters
import pro.elde.app.features.network.NetworkItem
import pro.elde.app.features.network.ShopTrust
import pro.elde.app.features.network.SortRow
import java.time.ZoneId

// A network shop's page (ShopScreenContent): its listings' order, their reload under the filters (ShopResetAction's
// applyFilters), and the pieces of the page.
typealias NetworkListState = SortOption
typealias ListingActionHandler = ShopResetAction

/** The page's texts: the search field's label. */
object Placeholders {
    const val searchPlaceholder = "Bu işletmenin ilanlarında ara"
}

/** The shop's card at the page's top (ShopCard). */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.ShopHeaderCard(
    embedded: Boolean, info: NetworkShop, trust: MutableState<*>, hasWhatsApp: Boolean, shop: Shop, context: Context,
    hasPhone: Boolean, directions: MutableState<*>,
) = with(ShopCard(embedded, info, trust as MutableState<ShopTrust?>, hasWhatsApp, shop, context, hasPhone, directions as MutableState<Boolean>)) { Content() }

/** Reporting or hiding the shop (ShopActionsItem's card). */
@Composable
fun LazyItemScope.ReportCard(shop: Shop, report: MutableState<Boolean>, hide: MutableState<Boolean>) =
    with(ShopActionsItem(shop, report, hide, 0)) { renderItem() }

/**
 * The page's two tabs, the shop's listings (0, with their count [onSelect] once known) and its profile (1); a tap puts its
 * index in [tab].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NetworkTabs(selectedTab: Int, onSelect: MutableState<*>, tab: MutableState<Int>) {
    TabRow(selectedTabIndex = selectedTab) {
        listOf((onSelect.value as? Int)?.let { "İlanlar ($it)" } ?: "İlanlar", "İşletme").forEachIndexed { index, label ->
            Tab(selected = selectedTab == index, onClick = { tab.value = index }, text = { Text(label) })
        }
    }
}

/**
 * The listings' filters ([values]) with the counts of their options ([districtOptions], the facets); the other filters in
 * the sheet "Süzgeçler" without its seller's part (the shop is the seller).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NetworkFilterBar(values: MutableState<*>, districtOptions: MutableState<*>) {
    val sheet = remember { mutableStateOf(false) }
    val onChange = { it: ListingFilters -> (values as MutableState<Any?>).value = it }
    FilterPanel(values.value as ListingFilters, districtOptions.value as? ListingFacets, onChange) { sheet.value = true }
    if (sheet.value) FilterSheet(values.value as ListingFilters, true, onChange) { sheet.value = false }
}

/** How many listings the filters leave ([total], once known; [facets] not read) and, with [showSort], their order. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun ResultCount(showSort: Boolean, facets: MutableState<*>, total: MutableState<*>, sort: MutableState<NetworkListState>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        (total.value as? Int)?.let { Text("$it ilan", fontWeight = FontWeight.Medium) }
        if (showSort) SortRow(sort.value) { sort.value = it }
    }
}

/** The filters back to the shop's listings only, and the search cleared. */
@Suppress("UNCHECKED_CAST")
fun resetNetworkFilters(result: NetworkShop, filters: MutableState<*>, query: MutableState<String>) {
    (filters as MutableState<Any?>).value = ListingFilters(shopId = result.id)
    query.value = ""
}

/** A listing opened on the network tab's page stack (DispatchLambda's kind 1). */
fun BoundedQueue.enqueue(item: Any, shop: NetworkShop, fromNetwork: Boolean) {
    items.add(DeviceEntry(item as NetworkItem, shop, false, fromNetwork))
}

/** A listing's "Yaz" (DispatchLambda's kind 2): WhatsApp to its shop, unless [preview] or it is one's own; else null. */
fun openListingDetails(preview: Boolean, context: Context, shop: Shop, item: Any): (() -> Unit)? {
    val listing = item as NetworkItem
    if (preview || listing.isMine) return null
    val uri = app.ui.buildWhatsAppUri(listing.phone, NetworkApi.buildIntroMessage(listOf(listing), shop)) ?: return null
    return { OpenUriAction(context, uri, 0).invoke() }
}

/** What the network shows of one's own shop, on its preview ([storeData]: Shop.data). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ShopActionsCard(errorText: String, message: String?, shopName: String, storeData: String, emptyOffersText: String, onMessage: MutableState<Boolean>) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.secondaryContainer).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text("Önizleme: ağdaki işletmeler sizi böyle görür", fontWeight = FontWeight.SemiBold)
        Text(storeData, style = MaterialTheme.typography.bodySmall)
    }
}

/** The shop's network visibility as its preview says it. */
val Shop.data: String get() = networkVisibilityMessage

/** The shop a guarantor card asks to vouch (GuarantorCard's subject). */
val NetworkShop.guarantees: NetworkShop get() = this

/** The shop's trust record ([trust], a ShopTrust once loaded): since when, verification, sales, stock confirmation. */
@Composable
fun TrustCard(trust: MutableState<*>) {
    val t = trust.value as? ShopTrust ?: return
    fun date(i: kotlinx.datetime.Instant?) = i?.toJavaInstant()?.atZone(ZoneId.systemDefault())?.format(dealDateFormatter)
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text("Güven", fontWeight = FontWeight.SemiBold)
        date(t.eldeSince)?.let { Text("Elde'de: $it", style = MaterialTheme.typography.bodySmall) }
        date(t.networkSince)?.let { Text("Ağda: $it", style = MaterialTheme.typography.bodySmall) }
        Text(if (t.sellerVerified) "Satıcı doğrulandı" else "Satıcı doğrulanmadı", style = MaterialTheme.typography.bodySmall)
        t.networkSales?.let { Text("Ağda $it satış · ${t.networkBuyers ?: 0} alıcı", style = MaterialTheme.typography.bodySmall) }
        date(t.stockConfirmedAt)?.let { Text("Stok teyidi: $it", style = MaterialTheme.typography.bodySmall) }
        if (t.recentChanges.isNotEmpty()) Text("Son değişiklikler: " + t.recentChanges.joinToString(", "), style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The owner's card on another shop's page: how many shops vouch for it ([count]) and one's own shop's tie with [shop]
 * (NetworkApi's guarantorsOf). When [shop] asked one to vouch for it, the first commit's three answers (ConsentResponseAction:
 * vouch for each other, vouch one way, decline), answered by GuarantorStatusNotifier with its message; with no tie or a
 * request of one's own pending, asking [shop] to vouch ("Kefillik iste") under the first commit's question
 * (ConfirmDialogLambda's kind 0, "X işletmesinden kefillik istensin mi?"), the invite sent by GuarantorInviteSender.
 */
@Composable
fun GuarantorCard(count: Int, shop: NetworkShop, session: ShopViewModel) {
    val own = session.state.collectAsState().value.shop ?: return
    val scope = rememberCoroutineScope()
    val asking = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf<String?>(null) }
    val tie = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(shop.id, sending.value) {
        if (sending.value == null) tie.value = runCatching { NetworkApi.instance.guarantorsOf(own.id) }.getOrNull()?.firstOrNull { it.shopId == shop.id }?.kind
    }
    val answer = { response: Any? ->
        sending.value = shop.id
        scope.launch {
            try {
                GuarantorStatusNotifier(own, shop, response as GuarantorResponse, session).notify()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                session.showMessage(accessories.dialogs.errorMessage(e))
            }
            sending.value = null
        }
        Unit
    }
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(if (count > 0) "$count işletme bu işletmeye kefil" else "Bu işletmeye henüz kefil olan yok", Modifier.weight(1f))
            if (tie.value == null || tie.value == "outgoing") {
                TextButton(onClick = { asking.value = true }, enabled = sending.value == null && tie.value == null) { Text("Kefillik iste") }
            }
        }
        if (tie.value == "incoming") {
            Text("${shop.name} kefil olmanızı istiyor.", style = MaterialTheme.typography.bodySmall)
            @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
            androidx.compose.foundation.layout.FlowRow {
                listOf<@Composable androidx.compose.foundation.layout.RowScope.() -> Unit>({ Text("Karşılıklı kefil ol") }, B0.s_2.content1(MessageTypes.guarantorOnlyButtonLambda), B0.s_2.content1(MessageTypes.declineButtonLambda)).forEachIndexed { i, label ->
                    TextButton(onClick = { ConsentResponseAction(i, app.function.Callback { Unit }, answer).invoke() }, enabled = sending.value == null, content = label)
                }
            }
        }
    }
    if (asking.value) {
        AlertDialog(
            onDismissRequest = { asking.value = false },
            title = { ConfirmDialogLambda(shop, 0).invoke(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = {
                    asking.value = false
                    val sender = GuarantorInviteSender(
                        GuarantorCandidate(shop.id, shop.name), own, session, sending, mutableStateOf(""), mutableStateOf(emptyList()),
                    )
                    scope.launch { sender(this) }
                }) { Text("İste") }
            },
            dismissButton = { TextButton(onClick = { asking.value = false }) { Text("Vazgeç") } },
        )
    }
}

/** A purchase one confirmed as a guarantor (a DealRow): the device, seller → buyer and when. */
@Composable
fun DealCard(deal: Any) {
    val row = deal as DealRow
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(row.item, fontWeight = FontWeight.SemiBold)
        Text(row.sellerName + " → " + row.buyerName, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Text(row.createdAt.toJavaInstant().atZone(ZoneId.systemDefault()).format(dealDateFormatter), style = MaterialTheme.typography.labelSmall)
    }
}
