/*
 * Keeps a per-shop product list and purchase-cost map in a StateFlow for the accessories screens.
 * Every loading entry point ends in loadProducts. That call resets the state when the shop id
 * changes and shows products cached in SharedPreferences while the list is empty. It then replaces
 * them with the server's unarchived products sorted by Turkish collation, writes those back to the
 * cache, and fetches costs only when asked. load(context) must run before any cache read or write,
 * since prefs stays null until then. setCost, remove and upsertProduct patch the same state
 * without touching the network.
 */
package pro.elde.app.features.accessories

import app.paywall.needsPaywall
import android.content.Context
import android.content.SharedPreferences
import pro.elde.app.core.Shop
import androidx.lifecycle.ViewModel
import app.shop.FormatUtils
import app.shop.SupabaseClients as NetworkRepository
import accessories.dialogs.ErrorFormatter
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import app.shop.ui.StockState
import java.text.Collator

class ProductsViewModel : ViewModel() {
    /**
     * Null until load(context) runs; while null, both the cache read and the cache write are
     * skipped.
     */
    var prefs: SharedPreferences? = null

    val state = MutableStateFlow(StockState())
    val uiState = state.asStateFlow()
    /**
     * The last shop passed to select; refresh() re-runs select on it and does nothing before the
     * first selection.
     */
    private var shown: Shop? = null

    fun load(context: Context) {
        if (prefs == null) prefs = context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
    }

    /** Follows the selected shop: its products load when the shop sells accessories (costs for the owner). */
    suspend fun select(shop: Shop) {
        shown = shop
        // A shop without accessories enabled is remembered but leaves the current state untouched.
        if (shop.accessoriesEnabled) loadProducts(shop.id, shop.isOwner)
    }

    suspend fun refresh() { shown?.let { select(it) } }
    /** The list screen's calls: follow [shop], or nothing without one. */
    suspend fun load(shop: Shop?) { shop?.let { select(it) } }
    suspend fun refresh(shop: Shop?) { shop?.let { select(it) } }
    suspend fun loadAccessories(shopId: String, withCosts: Boolean) = loadProducts(shopId, withCosts)
    suspend fun syncShop(shopId: String, withCosts: Boolean) = loadProducts(shopId, withCosts)
    suspend fun loadAvailability(shopId: String, withCosts: Boolean) = loadProducts(shopId, withCosts)

    /** Loads the shop's products, cached ones first, and when [withCosts] their purchase prices. */
    suspend fun loadProducts(
        shopId: String,
        withCosts: Boolean,
    ) {
        // Switching shops discards the previous shop's products, costs and error, so old data
        // never shows under a new id; the same shop keeps its list and only sets refreshing.
        state.update {
            if (it.shopId == shopId) {
                it.copy(refreshing = true)
            } else {
                StockState(shopId = shopId, refreshing = true)
            }
        }

        // Only an empty list is filled from the cache, so refreshing a list that is already shown
        // goes straight to the network; cached JSON that fails to decode is ignored.
        if (state.value.products.isEmpty()) {
            prefs?.let { p ->
                p.getString(productsCacheKey(shopId), null)?.let { json ->
                    runCatching {
                        NetworkRepository.decodeValue(json, ListSerializer(Product.serializer()))
                    }.getOrNull()?.let { cached ->
                        state.update { it.copy(products = cached, loading = false) }
                    }
                }
            }
        }

        try {
            val fresh =
                NetworkRepository.client
                    .from("products")
                    .select {
                        filter {
                            eq("shop_id", shopId)
                            eq("archived", false)
                        }
                        order("name", Order.ASCENDING)
                    }.decodeList<Product>()
            state.update {
                // The result is dropped if another shop was selected while the request ran.
                if (it.shopId == shopId) {
                    val sorted =
                        fresh.sortedWith { a, b ->
                            Collator.getInstance(FormatUtils.TURKISH_LOCALE).compare(a.name, b.name)
                        }
                    it.copy(products = sorted, loading = false, error = null)
                } else {
                    it
                }
            }
            // The cached list is the server's name-ordered list, not the collator-sorted one.
            prefs?.edit()?.putString(
                productsCacheKey(shopId),
                NetworkRepository.encodeValue(ListSerializer(Product.serializer()), fresh),
            )?.apply()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a load
            // error.
            throw e
        } catch (e: Exception) {
            state.update { it.copy(error = ErrorFormatter.format(e), loading = false) }
        }

        // Without costs the map is cleared; on a failed request the known costs are kept.
        val costs =
            if (withCosts) {
                // For example, rows (a, 12.5) and (b, 3.0) give the map {a=12.5, b=3.0}; a
                // repeated product id keeps its last row.
                runCatching {
                    NetworkRepository.client
                        .from("product_costs")
                        .select(Columns.raw("product_id,purchase_price")) {
                            filter { eq("shop_id", shopId) }
                        }.decodeList<CostRow>()
                }.fold(
                    onSuccess = { rows ->
                        buildMap<String, Double> { rows.forEach { put(it.productId, it.purchasePrice) } }
                    },
                    onFailure = { state.value.costs },
                )
            } else {
                emptyMap()
            }
        // refreshing is cleared only here, after the cost step, so it also ends when the product
        // request failed.
        state.update {
            if (it.shopId == shopId) it.copy(costs = costs, refreshing = false) else it
        }
    }

    /** Sets or clears the locally known cost of a product. */
    fun setCost(
        id: String,
        cost: Double?,
    ) {
        state.update {
            val next =
                if (cost == null) {
                    // Removing an id that is not in the map leaves it unchanged.
                    it.costs.toMutableMap().also { m -> m.remove(id) }
                } else {
                    it.costs + (id to cost)
                }
            it.copy(costs = next)
        }
    }

    /** Drops a removed (archived) product from the list. */
    fun remove(p: Product) = state.update { s -> s.copy(products = s.products.filter { it.id != p.id }) }

    /**
     * Replaces the product with the same id in place or appends a new one, then re-sorts by name;
     * an archived product is removed instead, e.g. upserting an archived x on the list [x, y]
     * gives [y].
     */
    fun upsertProduct(p: Product) {
        val id = p.id
        state.update { s ->
            val next =
                if (!p.archived) {
                    val list = s.products.toMutableList()
                    val i = list.indexOfFirst { it.id == id }
                    if (i >= 0) list[i] = p else list.add(p)
                    list.sortedWith { a, b ->
                        Collator.getInstance(FormatUtils.TURKISH_LOCALE).compare(a.name, b.name)
                    }
                } else {
                    s.products.filter { it.id != id }
                }
            s.copy(products = next)
        }
    }

    companion object {
        /**
         * Each shop has its own cache entry, e.g. shop 42 uses stockCache.products.42.
         */
        fun productsCacheKey(shopId: String): String = "stockCache.products.$shopId"

        /** The sale sheet's check before the return form (app.paywall.needsPaywall), as its compiled form calls it. */
        @Suppress("UNUSED_PARAMETER")
        fun ensureAccess(app: pro.elde.app.core.ShopViewModel, onClose: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int): Boolean {
            // Stays false unless the lambda given to compose has run before it returns, in which
            // case it holds needsPaywall's result.
            var allowed = false
            x0.compose(composer) { allowed = needsPaywall(app) { onClose() } }
            return allowed
        }
    }
}
