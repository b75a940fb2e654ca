/*
 * Waits 250 ms, then fetches candidates for the shop's id and the current search text and stores
 * them in items.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import pro.elde.app.core.Shop

internal class StockLoader(
    private val query: MutableState<String>,
    private val items: MutableState<List<Any>>,
    private val shop: Shop,
) {
    suspend fun load() {
        delay(250) // aramadan önce kısa bekleme
        val shopKey = shop.shopId
        // The query is read after the delay, so text typed during the wait is what gets searched.
        val q = query.value
        val affected = NetworkApi.fetchCandidates(shopKey, q)
        items.value = affected
    }
}
