/*
 * Adds the network listing's rows to a lazy list in a fixed order. They are the search field, then
 * recent searches or model suggestions, the optional filter panel, the sort row, an empty or
 * loading notice, the listing cards, and a trailer that asks for the next page. Each row only
 * reads and writes the caller's state holders, so typing, tapping a chip or changing a filter or
 * the sort updates state, and the rows are rebuilt from it when the list recomposes.
 */
package app.shop.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.network.FilterPanel
import pro.elde.app.features.network.ItemCard
import pro.elde.app.features.network.ListingFacets
import pro.elde.app.features.network.ListingFilters
import pro.elde.app.features.network.RecentSearches
import pro.elde.app.features.network.SortRow

// The network list's names in ShopRefreshContent: a listing, the pager of the listings, the list's scroll state.
typealias ListingItem = pro.elde.app.features.network.NetworkItem
typealias PagerState = PagedListViewModel
typealias ShopListState = androidx.compose.foundation.lazy.LazyListState

/** The filter whose options are being picked ([key], a ListingFilters field's name). */
class StackFilterSelectDialog(val key: String)

/**
 * The network's listings as ShopRefreshContent lays them out: the search ([query]) with the last searches ([recent]) and
 * the suggested models ([suggestTitles], else [suggestions]); with [showFilters] the filters and their counts ([facets],
 * [filterSheet] for the rest); the order; the listings loaded ([listings], their photos and next page from [pagerState]),
 * a spinner while [loading], or the empty state ([externalEmpty]: nothing in the network at all).
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.ShopRefreshItems(
    externalEmpty: MutableState<Boolean>, showFilters: MutableState<Boolean>, filterSheet: MutableState<Boolean>,
    category: MutableState<String?>, subCategory: MutableState<String?>, filterSelectDialog: MutableState<StackFilterSelectDialog?>,
    activeSelectKey: MutableState<String?>, filterSearch: MutableState<String>, mapRadiusKm: MutableState<Float>,
    facets: MutableState<ListingFacets?>, facetLoading: MutableState<Boolean>, query: MutableState<String>,
    listings: MutableState<List<ListingItem>>, pagerState: MutableState<PagerState>, tab: MutableState<Int>,
    filters: MutableState<ListingFilters>, sortOption: MutableState<ListingSort>, loading: MutableState<Boolean>,
    suggestions: MutableState<List<String>?>, suggestTitles: MutableState<List<String>?>, recent: MutableState<List<String>>,
    latestPage: B0.n0_2, stackAnchorPage: B0.n0_2, pageOffset: B0.n0_2, listState: ShopListState,
    context: Context, myName: String, auth: ShopViewModel, myShop: Shop?, messenger: StockViewModel,
    isSyncing: Boolean, managementEnabled: Boolean,
) {
    item(key = "search") {
        // Typing writes straight into query, which decides below whether recent searches or
        // suggestions appear.
        OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), label = { Text("Model ara") }, singleLine = true)
    }
    /**
     * Recent searches need a blank query and suggestions need a non-blank one, so the two never
     * show together.
     */
    if (query.value.isBlank() && recent.value.isNotEmpty()) item(key = "recent") { RecentSearches(context, recent, query) }
    val picks = suggestions.value.orEmpty()
    if (query.value.isNotBlank() && picks.isNotEmpty()) item(key = "suggestions") {
        // Labels are matched to suggestions by index, and a missing title falls back to the
        // suggestion itself. For example, two picks with one title show that title, then the
        // second pick.
        val labels = suggestTitles.value ?: picks
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // A chip writes its pick, not its label, into the query.
            picks.forEachIndexed { i, pick -> AssistChip(onClick = { query.value = pick }, label = { Text(labels.getOrElse(i) { pick }) }) }
        }
    }
    if (showFilters.value) item(key = "filters") {
        // Each filter change replaces the whole filters value. The panel receives the negated
        // facet-loading flag, and its trailing lambda sets filterSheet.
        FilterPanel(filters.value, facets.value, { filters.value = it }, !facetLoading.value) { filterSheet.value = true }
    }
    item(key = "sort") { SortRow(sortOption.value) { sortOption.value = it } }
    val shown = listings.value
    /**
     * The network-wide empty notice wins over the spinner. The spinner shows only while loading
     * with nothing listed, so loading a further page under existing rows shows none.
     */
    when {
        externalEmpty.value -> item(key = "empty") {
            Text("Ağda henüz görünen ilan yok", Modifier.fillMaxWidth().padding(24.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        loading.value && shown.isEmpty() -> item(key = "loading") {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
    /**
     * Cards are keyed by deviceId, so two listings with the same id would clash. Each card looks
     * up its pager snapshot by that id, and its callbacks do nothing.
     */
    items(shown, key = { it.deviceId }) { listing ->
        ItemCard(listing, pagerState.value.snapshotState[listing.deviceId], false, {}, {}, {})
    }
    /**
     * The trailer exists only when rows are shown and the pager reports LoadStateReady.
     */
    if (shown.isNotEmpty() && pagerState.value.loadState.value == LoadStateReady) item(key = "more") {
        // Keyed on shown.size, the effect asks for a page once when the trailer enters, and again
        // only after the count changes, e.g. from 20 rows to 40.
        LaunchedEffect(shown.size) { pagerState.value.loadNextPage() }
    }
}
