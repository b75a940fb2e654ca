/*
 * Fetches listing facets and writes them to Compose state only when the caller's revision is still
 * the latest.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.features.network.ListingFacets
import pro.elde.app.features.network.ListingFilters

internal suspend fun loadListingFacets(
    shop: Shop,
    query: String?,
    norm: ListingFilters,
    myRev: String?,
    latestRev: String?,
    keepCount: Boolean,
    facets: MutableState<ListingFacets?>,
    facetCount: MutableState<Int?>,
) {
    // Any thrown error becomes null, which leaves both states untouched.
    val result = runCatching {
        NetworkRepository.getListingFacets(shop.shopId, query.orEmpty(), norm)
    }.getOrNull()
    if (result != null && myRev == latestRev) {                // bayat cevap ezmesin
        facets.value = result
        // keepCount preserves the existing count.
        if (!keepCount) facetCount.value = result.listings
    }
}
