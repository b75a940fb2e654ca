/*
 * Runs NetworkRepository's listing queries and two of the app's local helpers against the
 * in-process backend, without any screen. Each test builds its own shops and phones, and the
 * asking shop is made last so that the last sign-in is that shop's. The first test traces one set
 * of four phones through paging, a filter and the counts. The other two check what is kept on the
 * device: recent searches and the filters saved across a model change.
 */
package app.branches.ui

import androidx.compose.runtime.mutableStateOf
import app.shop.ui2.NetworkRepository
import app.shop.ui2.SortOption
import backend.obj
import backend.str
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pro.elde.app.core.CoreBackend
import pro.elde.app.features.network.ListingFilters

/** Job 1's rules: listings cheapest first in pages after a cursor, filtered and counted; recent searches kept once each; the kept filters. */
@RunWith(RobolectricTestRunner::class)
class NetworkListingsTest {
    /**
     * Unlike the file-level networkShop, this one fixes the city and address and can skip
     * verification; each call signs in as its phone, so the session ends on the shop made last.
     */
    private suspend fun networkShop(phone: String, name: String, verified: Boolean = true): String {
        CoreBackend.signIn(phone)
        CoreBackend.acceptLegal()
        return CoreBackend.createShop(name).also {
            NetworkRepository.joinNetwork(it, "Kayseri", null, "05551112233", false, null, null, "Merkez", null, true)
            // A shop's phones are listed once its seller verification is approved.
            if (verified) CoreBackend.server.db.update("shops", { s -> s.str("id") == it }, obj("tax_status" to "verified"))
        }
    }

    @Test
    fun listingsArePagedCheapestFirstAndFiltered() = runBlocking {
        val other = networkShop("+905550002671", "Beta")
        // An unverified shop's shared phone (the cheapest) is not listed.
        val unverified = networkShop("+905550002673", "Gama", verified = false)
        // Four phones: Beta's at 30000, 10000 and no price, and Gama's at 5000; only Beta's three
        // may come back, and Gama's is left out although it is the cheapest.
        listOf(other to 30000, other to 10000, other to null, unverified to 5000).forEach { (shop, price) ->
            CoreBackend.server.db.insert("devices", buildJsonObject {
                put("shop_id", shop); put("brand", "Apple"); put("model", "iPhone 15"); put("condition", "used")
                // With a null price the key is not written at all, so the row has no
                // network_price.
                put("network_shared", true); price?.let { put("network_price", it) }
            })
        }
        // Made after the phones, with none of its own, so every listing it sees belongs to another
        // shop.
        val mine = networkShop("+905550002672", "Alfa")
        val all = NetworkRepository.getListings(mine, "iphone", ListingFilters(), SortOption.PRICE, null)
        // Cheapest first, and the unpriced phone comes after the priced ones.
        assertEquals(listOf(10000.0, 30000.0, null), all.map { it.networkPrice })
        // The first row's cursor asks for what follows it; from the 10000 row that gives the 30000
        // row and then the unpriced one, so the cursor row itself is not repeated.
        val rest = NetworkRepository.getListings(mine, "iphone", ListingFilters(), SortOption.PRICE, all.first().cursor as JsonObject)
        assertEquals(all.drop(1).map { it.deviceId }, rest.map { it.deviceId })
        // hasPrice drops the unpriced phone: 3 rows become 2.
        assertEquals(2, NetworkRepository.getListings(mine, "iphone", ListingFilters(hasPrice = true), SortOption.PRICE, null).size)
        val facets = NetworkRepository.getListingFacets(mine, "apple iphone 15", ListingFilters())
        // The counts follow the same rules as the list: 3 listings, 2 priced, and the lowest price
        // is 10000, not Gama's 5000.
        assertEquals(listOf(3, 2, 10000.0), listOf(facets.listings, facets.priced, facets.minPrice))
    }

    @Test
    fun aRecentSearchIsKeptOnceAndShortOnesAreNot() {
        val recent = mutableStateOf(emptyList<String>())
        val context = RuntimeEnvironment.getApplication()
        // The two iPhone spellings differ only in case and spacing and count as one search; the
        // later one is kept, at the front, and "a" is too short to keep.
        listOf("  iPhone 13 ", "Galaxy", "IPHONE   13", "a").forEach { saveRecentSearch(context, recent, it) }
        assertEquals(listOf("IPHONE   13", "Galaxy"), recent.value)
    }

    @Test
    fun theKeptFiltersLeaveOutTheModelsOwnChoices() = runBlocking {
        CoreBackend.server // the app's backend address is set before its clients are made
        val context = RuntimeEnvironment.getApplication()
        val chosen = ListingFilters(model = "apple iphone 13", storage = listOf("128"), colors = listOf("mavi"),
            condition = app.shop.DeviceCondition.USED, battery85 = true, verified = true, hasPrice = true)
        app.shop.ui2.saveFiltersCoroutine(context, mutableStateOf(chosen))
        // Only battery85, verified and hasPrice come back; model, storage, colors and condition
        // are dropped.
        assertEquals(ListingFilters(battery85 = true, verified = true, hasPrice = true), pro.elde.app.features.network.savedFilters(context))
    }
}
