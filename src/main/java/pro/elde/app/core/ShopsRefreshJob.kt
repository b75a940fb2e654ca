/*
 * Loads the user's shop list into the view model's state, ordered by name. If the state is still
 * LOADING, it first shows a cached JSON copy from prefs. A legal-status load runs alongside the
 * fetch and is awaited on both the success and failure paths. On success the list is cached again,
 * the saved selection is restored or the first shop is chosen, owned shops are synced and the
 * error queue is flushed. On failure the error is shown and the shops already in state are kept.
 */
package pro.elde.app.core

import accessories.dialogs.ErrorFormatter
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import app.shop.LoadState
import app.shop.SupabaseClients
import app.shop.loadLegalStatus

suspend fun CoroutineScope.refreshShops(viewModel: ShopViewModel) {
        val state = viewModel.state
        val prefs = viewModel.prefs

        // Paint the rail from cache while the network round trip runs.
        if (state.value.loadState == LoadState.LOADING) {
            // A cache that fails to decode, or that decodes to an empty list, counts as no cache,
            // so the state stays LOADING.
            val cached = prefs?.getString("shopsCache", null)
                ?.let { runCatching { SupabaseClients.CACHE_JSON.decodeFromString<List<Shop>>(it) }.getOrNull() }
                ?.takeIf { it.isNotEmpty() }
            if (cached != null) {
                val selId = prefs?.getString("selectedShopId", null)
                // If the saved id is not in the list, the first shop is used; for example, a saved
                // "b" with cached [a, c] selects a.
                val selected = cached.find { it.shopId == selId } ?: cached.firstOrNull()
                if (selected != null) {
                    state.update { it.copy(loadState = LoadState.READY, shops = cached, shop = selected) }
                }
            }
        }

        // Dispatched before the fetch so its round trip is in flight and
        // folded in the moment the shops load.
        val legal = async {
            loadLegalStatus(viewModel)
        }
        try {
            val data = viewModel.dispatcher.from("my_shops")
                .select(
                    Columns.raw("id,name,phone,address,role,staff_can_return,return_window_days,repair_enabled,accessories_enabled,business_id,network_enabled,network_status,network_rules_at,tax_status,photo_path,card_fee_rate,network_city,network_district,network_phone,network_note,network_lat,network_lng,network_address"),
                ) {
                    order(column = "name", order = Order.ASCENDING)
                }
                .decodeList<Shop>()
            // The fresh list replaces the cache, so the next launch paints from it.
            prefs?.edit()?.putString("shopsCache", SupabaseClients.CACHE_JSON.encodeToString(ListSerializer(Shop.serializer()), data))?.apply()
            val legalData = legal.await()
            val selId = prefs?.getString("selectedShopId", null)
            // An empty list leaves no selection, which gives NEEDS_SHOP below.
            val selected = data.find { it.shopId == selId } ?: data.firstOrNull()
            state.update {
                it.copy(
                    shops = data,
                    shop = selected,
                    legalStatus = legalData?.takeIf { it.entries.isNotEmpty() },
                    loadState = if (selected == null) LoadState.NEEDS_SHOP else LoadState.READY,
                    error = null,
                )
            }
            viewModel.syncOwnedShops()
            ErrorReporter.flushQueue()
        } catch (e: Exception) {
            // Degrade to cached shops on read failures rather than wiping
            // the view.
            val legalData = legal.await()
            // With no shops loaded the state becomes NEEDS_SHOP; otherwise it stays READY. A null
            // or empty legal result keeps the previous legal status instead of clearing it.
            state.update { cur ->
                cur.copy(
                    error = ErrorFormatter.format(e),
                    loadState = if (cur.shops.isEmpty()) LoadState.NEEDS_SHOP else LoadState.READY,
                    legalStatus = legalData?.takeIf { it.entries.isNotEmpty() } ?: cur.legalStatus,
                )
            }
        }
}
