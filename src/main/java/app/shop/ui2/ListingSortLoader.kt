/*
 * Fetches a shop's listings for a query, filters and sort by delegating straight to
 * NetworkRepository.
 */
package app.shop.ui2

import pro.elde.app.core.Shop
import pro.elde.app.features.network.ListingFilters

internal suspend fun listingSortLoader(
    shop: Shop,
    query: String,
    filters: ListingFilters,
    sortOption: ListingSort,
    json: kotlinx.serialization.json.c_2
) = NetworkRepository.getListings(shop.shopId, query, filters, sortOption, json)
