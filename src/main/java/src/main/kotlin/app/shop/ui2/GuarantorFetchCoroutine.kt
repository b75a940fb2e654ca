/*
 * Holds a shop, search text, filters and listener so that a later suspending `fetch` can load that
 * shop's listings through NetworkRepository.getListings with its json argument.
 */
package app.shop.ui2

import kotlinx.serialization.json.c_2
import app.shop.ui2.SortOption as ListingsListener
import pro.elde.app.core.Shop
import pro.elde.app.features.network.ListingFilters

class GuarantorFetchCoroutine(private val shop: Shop, private val queryText: String, private val filters: ListingFilters, private val listener: ListingsListener) {

    suspend fun fetch(json: c_2): Any? = NetworkRepository.getListings(shop.shopId, queryText, filters, listener, json)
}
