package app.shop.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pro.elde.app.core.Shop
import pro.elde.app.features.network.ListingFilters
import pro.elde.app.features.network.refreshListings

// Reloads listings for the query unless it is already the active one;
// waits briefly first when another query was active.
suspend fun listingFetchCoroutine(
    query: String,
    activeQuery: MutableState<String?>,
    scope: CoroutineScope,
    state: NetworkScreenState,
    filters: MutableState<ListingFilters>,
    sort: MutableState<String>,
    shop: Shop,
    region: MutableState<String>,
    error: MutableState<String>,
    page: MutableState<Int>,
    total: MutableState<Int>,
) {
    val text = activeQuery.value
    // Returning early when the query is already active keeps an unchanged query from triggering a
    // duplicate reload.
    if (text == query) return
    // A null active query means nothing has loaded yet, so the first fetch starts without the 200
    // ms wait.
    if (text != null) delay(200)
    refreshListings(query, scope, state, filters, sort, shop, region, activeQuery, error, page, total, reset = false)
}
