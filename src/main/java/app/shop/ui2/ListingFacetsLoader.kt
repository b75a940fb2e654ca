/*
 * Fetches listing facets for a shop and category, then decides whether to publish them and whether
 * to switch the sort.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.features.network.ListingFacets
import pro.elde.app.features.network.ListingFilters

internal suspend fun listingFacetsLoader(
    query: String,
    previousQuery: String?,
    shop: Shop,
    category: String?,
    filters: ListingFilters,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    sortOption: MutableState<ListingSort>,
    facets: MutableState<ListingFacets?>
) {
    // Any fetch failure becomes null, which leaves both facets and sort untouched.
    val loaded = runCatching { NetworkRepository.getListingFacets(shop.shopId, category.orEmpty(), filters) }.getOrNull()
    if (!loading.value && error.value == null && loaded != null) {
        // PRICE is chosen if any listing is priced, otherwise NEAREST. For example, priced = 0
        // selects NEAREST.
        val preferredSort = if (loaded.priced > 0) ListingSort.PRICE else ListingSort.NEAREST
        if (preferredSort != sortOption.value) {
            facets.value = loaded
            sortOption.value = preferredSort
            // Returning here skips the query check, so facets are published even if the query
            // changed.
            return
        }
    }
    // Otherwise facets are published only for an unchanged query, so results for a stale query are
    // discarded.
    if (query == previousQuery && loaded != null) facets.value = loaded
}
