/*
 * Builds the lazy list items for a shop screen when invoked with a LazyListScope. An optional
 * preview card comes first, then a header and tabs, and the selected tab in stateD decides the
 * rest. Tab 0 shows either a search field, filters, a result count and paged listings, or a single
 * unverified item when searching is not allowed. Any other tab shows the shop's photo, address,
 * trust, guarantor, recent deals and report cards. Items added directly here carry string keys, so
 * their identity is kept across rebuilds.
 */
package app.shop.ui2

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.SupabaseClients
import coil3.compose.AsyncImage
import io.github.jan.supabase.storage.storage
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.PagedListContent

class ShopScreenContent(
    val shopTitle: String,
    val shopSubtitle: String,
    val showPreview: Boolean,
    val scope: CoroutineScope,
    val shop: Shop,
    val paging: PagingState,
    val result: NetworkShop,
    val canSearch: Boolean,
    val stateA: MutableState<Boolean>,
    val stateB: MutableState<Boolean>,
    val stateC: MutableState<Boolean>,
    val stateD: MutableState<Int>,
    val stateE: MutableState<String>,
    val stateF: MutableState<Boolean>,
    val stateG: MutableState<Boolean>,
    val stateH: MutableState<NetworkListState>,
    val showFilters: Boolean,
    val context: Context,
    val showReport: Boolean,
    val isOwner: Boolean,
    val queue: BoundedQueue,
    val session: ShopViewModel,
    val stateI: MutableState<Boolean>,
    val stateJ: MutableState<Boolean>,
    val dealsState: MutableState<List<Any>>,
    val reportStateA: MutableState<Boolean>,
    val reportStateB: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        with(lazy) {
        // The preview card is added only when showPreview is set, and its text fields are passed
        // empty.
        if (showPreview) {
                                item(key = "preview") {
                                    ShopActionsCard(
                                        errorText = "", message = null, shopName = "",
                                        storeData = shop.data, emptyOffersText = "",
                                        onMessage = stateA,
                                    )
                                }
                            }
                            // The header and tabs are always added, whatever the selected tab.
                            item(key = "header") { ShopHeaderCard(showPreview, result, stateB, showReport, shop, context, isOwner, stateC) }
                            // NetworkTabs gets stateD both as the current selection and as a
                            // holder. The branch below reads stateD.value.
                            item(key = "tabs") { NetworkTabs(selectedTab = stateD.value, onSelect = stateA, tab = stateD) }
                            // stateD holds the selected tab index. Only 0 reaches the search
                            // branch, so for example both 1 and 2 fall into the shop details
                            // branch.
                            if (stateD.value == 0) {
                                when {
                                    // Without search permission only the unverified item is added,
                                    // with no search, filter, count or listing items.
                                    !canSearch -> item(key = "unverified", content = verifiedSellersItem)
                                    else -> {
                                        item(key = "search") {
                                            OutlinedTextField(value = stateE.value, onValueChange = { stateE.value = it },
                                                label = { Text(Placeholders.searchPlaceholder) }, singleLine = true,
                                                modifier = Modifier.fillMaxWidth())
                                        }
                                        item(key = "filters") {
                                            NetworkFilterBar(values = stateF, districtOptions = stateG)
                                        }
                                        item(key = "count") {
                                            ResultCount(showFilters, stateG, stateA, stateH)
                                        }
                                        // This is read while building, so the value handed to
                                        // PagedListContent is stateH's current one.
                                        val pageState = stateH.value
                                        // A reset clears filters through resetNetworkFilters,
                                        // using the filter state and the search text state.
                                        val onResetFilters: () -> Unit = { resetNetworkFilters(result, stateF, stateE) }
                                        val onListingAction = ListingActionHandler(stateI, stateF, stateH, stateG, stateA, stateJ,
                                            scope, paging, shopTitle, shopSubtitle, shop, showFilters)
                                        // PagedListContent adds the listing items into this same
                                        // scope. The false flags and the empty lambda are
                                        // positional, so the argument order must match its
                                        // parameter list. Listing callbacks either enqueue the
                                        // listing into queue or open its details.
                                        PagedListContent(
                                            this,
                                            paging,
                                            pageState,
                                            false,
                                            showFilters,
                                            onResetFilters,
                                            onListingAction,
                                            { listing: Any -> queue.enqueue(listing, result, showPreview) },
                                            { listing: Any -> openListingDetails(showPreview, context, shop, listing) },
                                            { },
                                            false,
                                        )
                                    }
                                }
                            } else {
                                // sameDistrict marks the store-front case. When it is true, the
                                // trust, guarantor and report cards are left out.
                                val photoPath = result.photoPath
                                val storeFront = result.sameDistrict
                                run {
                                    // A null or blank photoPath gives no URL, so no photo item is
                                    // added. Otherwise the public URL is taken from the
                                    // shop-photos storage bucket.
                                    val url = photoPath?.takeIf { it.isNotBlank() }
                                        ?.let { SupabaseClients.supabase.storage.from("shop-photos").publicUrl(it) }
                                    // The image is cropped to the full width at a fixed height of
                                    // 180dp. The border is applied before the clip, in modifier
                                    // order.
                                    url?.let { item(key = "photo") { AsyncImage(model = it, contentDescription = null, contentScale = ContentScale.Crop,
                                        modifier = Modifier.fillMaxWidth().height(180.dp).border(2.dp, MaterialTheme.colorScheme.secondary, MaterialTheme.shapes.medium).clip(MaterialTheme.shapes.medium)) } }
                                }
                                item(key = "address") {
                                    ElevatedCard(shape = MaterialTheme.shapes.medium,
                                        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 4.dp)) {
                                        // A missing address shows as empty text rather than
                                        // dropping the item.
                                        Text(result.address.orEmpty(), modifier = Modifier.padding(4.dp, vertical = 0.dp),
                                            style = MaterialTheme.typography.bodyMedium)
                                    }
                                }
                                // For example, with storeFront true and showPreview false this
                                // branch adds only the photo, the address and the deals.
                                if (!storeFront) { item(key = "trust") { TrustCard(stateB) } }
                                if (!showPreview && !storeFront) {
                                    // The guarantor card needs owner status and a live network, in
                                    // addition to not being a preview or a store front.
                                    if (shop.isOwner() && shop.isNetworkLive) {
                                        item(key = "guarantor") { GuarantorCard(result.guarantorCount, result.guarantees, session) }
                                    }
                                }
                                if (!showPreview) {
                                    // The header and deal items are added only when at least one
                                    // deal exists, so an empty list adds nothing.
                                    if (dealsState.value.isNotEmpty()) {
                                        item(key = "dealsHeader") { Text("Son onayladığınız alımlar", modifier = Modifier.padding(top = 8.dp),
                                            style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold) }
                                        val deals = dealsState.value
                                        // Each key is built from the deal's string form. The
                                        // shop_deal_ prefix keeps these keys apart from the fixed
                                        // item keys.
                                        items(deals, key = { deal -> "shop_deal_$deal" }) { deal ->
                                            DealCard(deal = deal)
                                        }
                                    }
                                }
                                // The report card is the last item, and it is shown only outside
                                // preview and store-front mode.
                                if (!showPreview && !storeFront) {
                                    item(key = "report") { ReportCard(shop, reportStateA, reportStateB) }
                                }
                            }
        }
    }
}
