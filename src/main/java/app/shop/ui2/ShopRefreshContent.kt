/*
 * Lays out the scrolling body of the shop screen. It is a full-size lazy column whose items all
 * come from ShopRefreshItems, which receives every state holder and value passed in here without
 * change. State is hoisted: this composable holds none of its own.
 */
package app.shop.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.network.ListingFacets
import pro.elde.app.features.network.ListingFilters

/**
 * As a BoxScope extension it can only be called inside a Box. Each MutableState is passed by
 * reference, so writes made by the items update the caller's state directly.
 */
@Composable
internal fun BoxScope.ShopRefreshContent(
    externalEmpty: MutableState<Boolean>,
    showFilters: MutableState<Boolean>,
    filterSheet: MutableState<Boolean>,
    category: MutableState<String?>,
    subCategory: MutableState<String?>,
    filterSelectDialog: MutableState<StackFilterSelectDialog?>,
    activeSelectKey: MutableState<String?>,
    filterSearch: MutableState<String>,
    mapRadiusKm: MutableState<Float>,
    facets: MutableState<ListingFacets?>,
    facetLoading: MutableState<Boolean>,
    query: MutableState<String>,
    listings: MutableState<List<ListingItem>>,
    pagerState: MutableState<PagerState>,
    tab: MutableState<Int>,
    filters: MutableState<ListingFilters>,
    sortOption: MutableState<ListingSort>,
    loading: MutableState<Boolean>,
    suggestions: MutableState<List<String>?>,
    suggestTitles: MutableState<List<String>?>,
    recent: MutableState<List<String>>,
    latestPage: B0.n0_2,
    stackAnchorPage: B0.n0_2,
    pageOffset: B0.n0_2,
    listState: ShopListState,
    context: Context,
    myName: String,
    auth: ShopViewModel,
    myShop: Shop?,
    messenger: StockViewModel,
    isSyncing: Boolean,
    managementEnabled: Boolean
) {
    // fillMaxSize makes the list take the whole box. The 16 dp content padding sits inside the
    // scroll area, so the first and last items are inset from the edges instead of being clipped.
    // spacedBy(12.dp) adds 12 dp only between items, not before the first or after the last.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // This call runs in the column's LazyListScope builder rather than in composition, so
        // ShopRefreshItems declares the list's items there. Every argument is forwarded under its
        // own name, so a new parameter must be added both to this signature and to this call.
        ShopRefreshItems(
            externalEmpty = externalEmpty, showFilters = showFilters, filterSheet = filterSheet,
            category = category, subCategory = subCategory, filterSelectDialog = filterSelectDialog,
            activeSelectKey = activeSelectKey, filterSearch = filterSearch, mapRadiusKm = mapRadiusKm,
            facets = facets, facetLoading = facetLoading, query = query,
            listings = listings, pagerState = pagerState, tab = tab, filters = filters,
            sortOption = sortOption, loading = loading, suggestions = suggestions,
            suggestTitles = suggestTitles, recent = recent,
            latestPage = latestPage, stackAnchorPage = stackAnchorPage, pageOffset = pageOffset,
            listState = listState,
            context = context, myName = myName, auth = auth, myShop = myShop,
            messenger = messenger, isSyncing = isSyncing,
            managementEnabled = managementEnabled
        )
    }
}
