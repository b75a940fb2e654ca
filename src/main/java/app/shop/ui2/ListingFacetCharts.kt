package app.shop.ui2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.paywall.findActivity
import app.shop.formatStorage
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.ListingFilters

/** One bar of a network model's listing chart: an option of its facets (a storage or a colour) and how many listings offer it. */
data class ChartListingFacetInput(val label: String, val count: Int)

/**
 * Loads the listing facets of the network model [hid] (its group key, as the listings' p_query) for the signed-in shop of
 * the activity behind [ctx]: the storages, then the colours, each with its count. Empty while no shop is signed in.
 */
object ListingFacetsLoader {
    suspend fun load(ctx: Context, hid: String): List<ChartListingFacetInput> {
        val activity = findActivity(ctx) as? ComponentActivity ?: return emptyList()
        val shop = ViewModelProvider.create(activity)[ShopViewModel::class].state.value.shop ?: return emptyList()
        val facets = NetworkRepository.getListingFacets(shop.shopId, hid, ListingFilters())
        return facets.storages.map { ChartListingFacetInput(it.value.formatStorage(), it.count) } +
            facets.colors.map { ChartListingFacetInput(it.value, it.count) }
    }
}
