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

/** The page's texts: a shop whose network search is not open yet, and the search field's label. */
object Placeholders {
    const val unverified = "İlanları görmek için işletmenizin ağda görünür olması gerekir."
    const val searchPlaceholder = "Bu işletmenin ilanlarında ara"
}

/** The shop's card at the page's top (ShopCard, as ShopDetailSheet draws it). */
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

/** The page's two tabs: the shop's listings (0) and its profile (1); a tap puts its index in [onSelect]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun NetworkTabs(selectedTab: Int, onSelect: MutableState<*>) {
    TabRow(selectedTabIndex = selectedTab) {
        listOf("İlanlar", "İşletme").forEachIndexed { index, label ->
            Tab(selected = selectedTab == index, onClick = { (onSelect as MutableState<Any?>).value = index }, text = { Text(label) })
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

/** How many listings the filters leave ([facets]; a spinner while [loading]) and, with [showSort], their order. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ResultCount(showSort: Boolean, facets: MutableState<*>, loading: MutableState<*>, sort: MutableState<NetworkListState>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (loading.value == true) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
        else (facets.value as? ListingFacets)?.let { Text("${it.listings} ilan", fontWeight = FontWeight.Medium) }
        if (showSort) SortRow(sort.value) { sort.value = it }
    }
}

/** The filters back to the shop's own listings only, and the search cleared. */
@Suppress("UNCHECKED_CAST")
fun resetNetworkFilters(result: NetworkShop, filters: MutableState<*>, query: MutableState<String>) {
    (filters as MutableState<Any?>).value = ListingFilters(shopId = result.id, showMine = true)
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

/** Whether any shop vouches for this one. */
val NetworkShop.guarantees: Boolean get() = guarantors > 0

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

/** The shop's guarantors: how many vouch for it ([count]; [vouched]: any at all). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun GuarantorCard(count: Int, vouched: Boolean, session: ShopViewModel) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(if (vouched) "$count işletme bu işletmeye kefil" else "Bu işletmeye henüz kefil olan yok", Modifier.weight(1f))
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
