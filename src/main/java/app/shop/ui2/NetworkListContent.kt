/*
 * Implements the (LazyListScope) -> Unit function type, so an instance can be passed directly as
 * LazyColumn content. invoke reads the constructor's states plus status, isOwner and isPending,
 * and emits items top to bottom. The order is optional header and count cards, then either a lone
 * join card or the status, setup and stats cards. After those come, for owners or pending users, a
 * tabs and search section that lists shop results or model results. The states are owned by the
 * caller and handed on to child composables; invoke itself only reads them, so a change to any
 * value read here rebuilds the list.
 */
package app.shop.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.network.NetworkStats

// Builds the network screen's list: status cards, search, and shop or model results.
class NetworkListContent(
    private val headerVisible: MutableState<Boolean>,
    private val pinnedSelection: MutableState<Any?>,
    private val headerItems: MutableState<Any?>,
    private val statusFilter: MutableState<Any?>,
    private val networkStats: MutableState<NetworkStats?>,
    private val searchResults: MutableState<Any?>,
    private val tabSelection: MutableState<NetworkTab>,
    private val searchQuery: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    private val recentItems: MutableState<List<Any?>>,
    private val regionState: MutableState<Any?>,
    private val offlineState: MutableState<Boolean>,
    private val modelsState: MutableState<List<Any?>>,
    private val popularState: MutableState<List<Any?>>,
    private val loadingState: MutableState<Boolean>,
    private val hasLoaded: MutableState<Boolean>,
    private val emptyState: MutableState<Any?>,
    private val modelsHeaderState: MutableState<Any?>,
    private val hasEndState: MutableState<Boolean>,
    private val hasMoreState: MutableState<Boolean>,
    private val resultsState: MutableState<List<Any?>>,
    private val pinnedCount: MutableIntState,
    private val listCount: MutableIntState,
    private val rowsState: MutableIntState,
    private val listener: ListingActions,
    private val context: Context,
    private val status: String,
    private val session: ShopViewModel,
    private val shop: Shop,
    private val listFilters: StockViewModel,
    private val isOwner: Boolean,
    private val isPending: Boolean,
) : (LazyListScope) -> Unit {

    // The order of item calls below is the on-screen order, so moving a block moves its card.
    override fun invoke(lazyColumn: LazyListScope) {
        if (headerVisible.value) {
            lazyColumn.item { PinnedHeader(pinnedCount, pinnedSelection) }
        }
        // The count card needs both the isOwner flag and a positive listCount; with listCount at 0
        // it is left out.
        if (isOwner && listCount.intValue > 0) {
            lazyColumn.item { NetworkCountCard(shop, listCount, headerItems) }
        }
        // A status of "none" without a pending flag shows only the join card, skipping everything
        // else below apart from the header and count cards above.
        if (status == "none" && !isPending) {
            lazyColumn.item { JoinNetworkCard(shop, statusFilter) }
        } else {
            // Any status other than "none" and "approved" gets the status card. A "none" status
            // reaches this branch only when isPending is true, and then no status card is shown.
            if (status != "none" && status != "approved") {
                lazyColumn.item { ApplicationStatusCard(status, shop, statusFilter) }
            }
            // An approved shop without a networkId gets only the profile setup card, and the owner
            // checks for guarantor and readiness are skipped.
            if (status == "approved" && shop.networkId == null) {
                lazyColumn.item { NetworkProfileSetupCard(session) }
            } else if (status == "approved" && shop.isOwner()) {
                // This branch uses shop.isOwner() rather than the isOwner constructor flag.
                if (shop.guarantorId == null) {
                    lazyColumn.item { GuarantorMissingCard(statusFilter) }
                }
                if (!shop.isNetworkReady()) {
                    lazyColumn.item { NetworkSetupReminder(session) }
                }
            }
            val stats = networkStats.value
            // A null pendingCount counts as 0, so the stats card needs a non-null stats object
            // with at least one pending entry.
            if (isOwner && stats != null && (stats.pendingCount ?: 0) > 0) {
                lazyColumn.item { NetworkStatsCard(stats, shop, session, listFilters, rowsState, searchResults) }
            }
            // Users who are neither owners nor pending get no tabs, search or results.
            if (!isOwner && !isPending) {
                if (status == "none") {
                    lazyColumn.item { JoinNetworkPrompt(shop, statusFilter) }
                }
            } else {
                if (isOwner) {
                    lazyColumn.item { NetworkTabs(tabSelection, searchQuery, errorMessage) }
                }
                // The search bar appears for both owners and pending users, but the tabs only for
                // owners.
                lazyColumn.item { NetworkSearchBar(tabSelection, context, searchQuery, recentItems) }
                // A blank query gives owners the dashboard. Otherwise the invite card can show,
                // and that check uses shop.isOwner() with status "none".
                if (isOwner && searchQuery.value.isBlank()) {
                    lazyColumn.item { NetworkDashboard(stats, shop, listener, searchResults, regionState) }
                } else if (shop.isOwner() && status == "none") {
                    lazyColumn.item { NetworkInviteCard(statusFilter) }
                }
                // The error is read once and used by both the shops branch and the models branch
                // below.
                val error = errorMessage.value
                // Only owners on the SHOPS tab see shop results. Owners on any other tab, and all
                // pending non-owners, fall through to the models branch.
                if (isOwner && tabSelection.value == NetworkTab.SHOPS) {
                    if (error != null) {
                        lazyColumn.item { ErrorMessage(error) }
                    } else if (hasLoaded.value && resultsState.value.isEmpty() && !loadingState.value) {
                        lazyColumn.item { NoShopsFound(searchQuery) }
                    } else if (resultsState.value.isNotEmpty()) {
                        lazyColumn.item { ShopResultsHeader(resultsState) }
                        // LazyColumn requires unique keys, so shopResultKey must give a different
                        // value for every result in the list.
                        lazyColumn.items(resultsState.value, key = { shopResultKey(it) }) { result ->
                            ShopResultRow(result, listener)
                        }
                        lazyColumn.item { ShopsFooter() }
                    }
                } else {
                    // The offline banner only appears when there are models to show alongside it.
                    if (offlineState.value && modelsState.value.isNotEmpty()) {
                        lazyColumn.item(key = "offline") { OfflineBanner() }
                    }
                    // The query is trimmed, so a query of only spaces counts as empty here and
                    // reaches ModelsEmpty and ModelRow as "".
                    val query = searchQuery.value.trim()
                    if (query.isEmpty() && popularState.value.isNotEmpty()) {
                        lazyColumn.item(key = "popular") { PopularModels(popularState, listener) }
                    }
                    if (query.isEmpty() && recentItems.value.isNotEmpty()) {
                        lazyColumn.item(key = "recent") { RecentSearches(context, recentItems, searchQuery) }
                    }
                    // An error is only shown when no models are listed; if models exist, the error
                    // is not displayed in this branch.
                    if (error != null && modelsState.value.isEmpty()) {
                        lazyColumn.item(key = "err") { ModelsError(error, rowsState) }
                    } else if (modelsState.value.isEmpty() && (loadingState.value || !hasLoaded.value)) {
                        lazyColumn.items(5) { ModelPlaceholder() }
                    } else if (modelsState.value.isEmpty()) {
                        lazyColumn.item(key = "empty") { ModelsEmpty(isOwner, query, emptyState, networkStats) }
                    } else {
                        // The fixed string keys in this branch must not equal any value from
                        // modelKey, or LazyColumn would see duplicate keys.
                        lazyColumn.item(key = "modelsHeader") { ModelsHeader(modelsState, modelsHeaderState) }
                        lazyColumn.items(modelsState.value, key = { modelKey(it) }) { model ->
                            ModelRow(
                                model,
                                shop,
                                query,
                                modelsState,
                                hasEndState,
                                hasMoreState,
                                modelsHeaderState,
                                emptyState,
                                loadingState,
                                context,
                                listener,
                                recentItems,
                            )
                        }
                        // The loading-more footer takes precedence over the end marker. The end
                        // marker needs more than 8 models, so it is hidden with 8 models and shown
                        // with 9.
                        if (hasMoreState.value) {
                            lazyColumn.item(key = "more") { LoadingMore() }
                        } else if (hasEndState.value && modelsState.value.size > 8) {
                            lazyColumn.item(key = "end") { EndOfList() }
                        }
                    }
                }
            }
        }
    }
}
