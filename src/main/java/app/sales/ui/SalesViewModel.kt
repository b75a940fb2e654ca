/*
 * Holds the sales screen's state in a StateFlow and fills it from SalesRepository with a shop's
 * sales and product rows for a date range, a product search, per-product sale details and further
 * pages. The starting preset comes from shared preferences, and every load recomputes the range
 * from the preset held in the state. searchSales records the shown shop in query and raises
 * generation. After their awaits, the loads compare both values and drop results of a superseded
 * load or another shop. loadMoreSales needs an earlier searchSales, since it reads query and the
 * hasMore flags that searchSales sets.
 */
package app.sales.ui

import accessories.dialogs.ErrorFormatter
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel as a
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.sales.SalesUiState
import pro.elde.app.core.Shop
import app.sales.ui.DateRangePreset.Companion.rangeFor

class SalesViewModel(application: Application) : a(application) {
    /**
     * Opened in private mode; the init block reads the saved period from it.
     */
    val prefs = application.getSharedPreferences("elde", Context.MODE_PRIVATE)
    private val _state: MutableStateFlow<SalesUiState>
    val state: StateFlow<SalesUiState>

    init {
        // A saved preset code wins. An unknown or missing code falls back to an integer day count:
        // 1 and 7 map to their presets, and any other value, including the default 30, maps to
        // Last30DaysFilter.
        val initialPreset =
            prefs.getString("salesPeriod", null)?.let { savedCode ->
                listOf(
                    TodayFilter,
                    Last7DaysFilter,
                    Last30DaysFilter,
                    ThisMonthFilter,
                    LastMonthFilter,
                ).firstOrNull { it.code == savedCode }
            } ?: when (prefs.getInt("salesTablePeriod", 30)) {
                1 -> TodayFilter
                7 -> Last7DaysFilter
                else -> Last30DaysFilter
            }

        // dayRange is derived from the same preset, so the first searchSales sees no range change
        // unless rangeFor returns another range by then.
        _state =
            MutableStateFlow(
                SalesUiState(
                    preset = initialPreset,
                    dayRange = rangeFor(initialPreset),
                ),
            )
        state = _state.asStateFlow()
    }

    /**
     * Raised by each searchSales and captured by each load; a load whose captured value no longer
     * matches discards its result.
     */
    private var generation = 0
    /**
     * The shop id last passed to searchSales. It is null until the first load, so refresh without
     * an id and loadMoreSales do nothing before then.
     */
    private var query: String? = null

    /** Follows the selected shop: its sales of the chosen range load. */
    suspend fun select(shop: Shop) = searchSales(shop.id)

    /** Loads the sales again: of [shopId], else of the shop already shown. */
    suspend fun refresh(shopId: String? = null) {
        (shopId ?: query)?.let { searchSales(it) }
    }

    /**
     * A null shop refreshes the shop already shown.
     */
    suspend fun refresh(shop: Shop?) = refresh(shop?.id)

    /** The callers' names: the state as a MutableStateFlow, and the loads of a shop's sales. */
    val stateFlow get() = _state
    suspend fun loadSales(shopId: String) = searchSales(shopId)
    /**
     * Reloads the shop's sales first, then, if productId is given, runs a product search with that
     * id as the query text.
     */
    suspend fun refreshSales(productId: String?, shopId: String) {
        searchSales(shopId)
        productId?.let { searchProducts(it, shopId) }
    }

    /** The sales screen's calls: the shop's period list, the search, the chosen period, a refresh of either. */
    suspend fun load(shopId: String?) = coroutineScope { LoadSalesContinuation(shopId, false, this@SalesViewModel, null)(this) }
    /**
     * A null shop clears the search instead of querying.
     */
    suspend fun search(shopId: String?, query: String) = if (shopId == null) clearSearch() else searchProducts(query, shopId)
    suspend fun savePeriod(preset: DateRangePreset, shopId: String?) = coroutineScope { SavePeriodContinuation(this@SalesViewModel, preset, shopId)(this) }
    suspend fun refresh(shopId: String?, searching: Boolean, query: String) = coroutineScope { LoadSalesContinuation(shopId, searching, this@SalesViewModel, query)(this) }

    /** Opens WhatsApp to the sale's customer with a note of the device sold and its warranty; a sale without a
     *  valid customer phone (or not in the list) does nothing. NotifyCustomerAction calls it. */
    fun notifyCustomer(saleId: String) {
        // Searches both the range rows and the search rows; the first sale with a matching id is
        // used.
        val sale = (_state.value.rows + _state.value.searchRows).firstOrNull { it.id == saleId } ?: return
        // Blank brand and model parts are dropped; if both are blank, a fixed fallback word is
        // used.
        val device = listOf(sale.brand, sale.model).filter { it.isNotBlank() }.joinToString(" ").ifBlank { "cihazınız" }
        // Keeps only the first ten characters of warrantyUntil; a null value leaves the warranty
        // sentence out.
        val warranty = sale.warrantyUntil?.let { " Garanti bitişi: ${it.take(10)}." } ?: ""
        // A null URI from the builder ends the call without starting anything.
        val uri = app.ui.buildWhatsAppUri(sale.customerPhone, "Merhaba ${sale.customerName ?: ""}, $device satışınız kaydedildi.$warranty") ?: return
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity.
        getApplication<Application>().startActivity(
            android.content.Intent(android.content.Intent.ACTION_VIEW, uri).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The repository's pages under this class's name (the sale-detail and summary loaders call them so). */
    companion object {
        /**
         * One repository instance, shared by every SalesViewModel through the companion.
         */
        private val repository = SalesRepository()
        suspend fun fetchSalesPage(shopId: String, f: DayRange, offset: Int, limit: Int) = repository.fetchSalesPage(shopId, f, offset, limit)
        suspend fun fetchProductSalesPage(shopId: String, f: DayRange, offset: Int, limit: Int) =
            repository.fetchProductSalesPage(shopId, f, offset, limit)
        suspend fun fetchSalesRangeSummary(shopId: String, f: DayRange) = repository.fetchSalesRangeSummary(shopId, f)
    }

    // ------------------------------------------------------------------
    // Product-level search
    // ------------------------------------------------------------------

    suspend fun searchProducts(
        query: String,
        shop: String,
    ) {
        val text =
            query
                .trim()
        // Text made only of whitespace counts as empty and clears the search instead of querying.
        if (text.isEmpty()) {
            clearSearch()
            return
        }
        // A repeated search for the same text keeps its earlier error; a new text clears it.
        _state.update {
            it.copy(
                productQuery = text,
                isProductSearching = true,
                productError = if (it.productQuery == text) it.productError else null,
            )
        }
        try {
            val params =
                buildJsonObject {
                    put("p_shop", shop)
                    put("p_query", text)
                    // The search asks for at most 100 rows.
                    put("p_limit", JsonPrimitive(100))
                }
            val (rows, productRows) =
                coroutineScope {
                    SalesRepository.searchSalesAndProducts(params)
                }
            val salesRows =
                rows
            // Details are fetched for every found sale before the staleness check below, so a
            // dropped result still costs this call.
            val grouped = SalesRepository.groupSalesByProduct(salesRows.map { it.id })
            // Results are applied only if the query and the shop are still current.
            if (_state.value.productQuery == text && this@SalesViewModel.query == shop) {
                // Merging with plus replaces the entries of ids already in the map and keeps all
                // other entries.
                _state.update {
                    it.copy(
                        salesByProduct =
                            it.salesByProduct +
                                salesRows
                                    .associate { row ->
                                        row.id to
                                            (grouped[row.id] ?: emptyList())
                                    },
                        searchRows = rows,
                        searchProductRows = productRows,
                        isProductSearching = false,
                        productError = null,
                    )
                }
            }
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the coroutine really stops; only other exceptions become
            // productError.
            throw ce
        } catch (ex: Exception) {
            // The error is shown only while the failed text is still the current query; unlike a
            // success, the shop is not checked.
            if (_state.value.productQuery == text) {
                _state.update {
                    it.copy(
                        isProductSearching =
                            false,
                        productError = ErrorFormatter.format(ex),
                    )
                }
            }
        }
    }

    /**
     * Resets only the search fields; the range rows, summary and cached details stay.
     */
    fun clearSearch() {
        _state.update {
            it.copy(
                productQuery = "",
                searchRows = emptyList(),
                searchProductRows = emptyList(),
                isProductSearching = false,
                productError = null,
            )
        }
    }

    // ------------------------------------------------------------------
    // Lazy load details for a single product
    // ------------------------------------------------------------------

    suspend fun loadProductSales(productId: String) {
        // If the row already has detail data, skip (prevents redundant calls).
        if (_state.value.salesByProduct.containsKey(productId)) return
        // The entry is stored even when it is empty, so the containsKey check above skips this
        // product on later calls.
        val grouped = SalesRepository.groupSalesByProduct(listOf(productId))
        _state.update {
            it.copy(
                // A product without results gets an empty list.
                salesByProduct = it.salesByProduct + (productId to (grouped[productId] ?: emptyList())),
            )
        }
    }

    // ------------------------------------------------------------------
    // Date range search + pagination
    // ------------------------------------------------------------------

    suspend fun searchSales(query: String) {
        // A change of shop drops rows, details, search and errors at once, so the old shop's data
        // is never shown beside the new shop's data.
        if (this@SalesViewModel.query != query) {
            this@SalesViewModel.query = query
            // A new query resets the state, keeping only the preset and the range.
            _state.update { SalesUiState(it.preset, it.dayRange) }
        }
        // The range is recomputed from the preset on every load. If it differs from the stored
        // range, the state is reset again as for a new shop, but with the new range.
        val range = rangeFor(_state.value.preset)
        if (range != _state.value.dayRange) {
            _state.update {
                SalesUiState(it.preset, it.dayRange).copy(dayRange = range)
            }
        }
        // Captured before the await; a later searchSales raises generation and makes this load
        // discard its result.
        val gen = ++generation
        // Clearing isLoadingMore lets loadMoreSales run again once this load ends. A page that was
        // in flight fails its own generation check.
        _state.update { it.copy(isLoading = true, isLoadingMore = false) }
        // Reload at least as many rows as are currently loaded, within 100..1000.
        val limit = _state.value.rows.size.coerceIn(100, 1000)
        // Uses the same bound for product rows: 0 loaded rows give 100, 250 give 250 and 1500 give
        // 1000.
        val productLimit = _state.value.productRows.size.coerceIn(100, 1000)
        try {
            val result =
                coroutineScope {
                    SalesRepository.loadSalesPage(
                        query,
                        range,
                        limit,
                        productLimit,
                    )
                }
            val (rows, productRows, summary) = result
            val grouped = SalesRepository.groupSalesByProduct(rows.map { it.id })
            // Maps every loaded sale id, in row order, to its details; a sale without a group gets
            // an empty list.
            val mergedDetails = LinkedHashMap<String, List<ProductSaleRow>>(rows.size)
            for (row in rows) {
                mergedDetails[row.id] = grouped[row.id] ?: emptyList()
            }
            // A newer load or another shop makes this result stale. It is then discarded without
            // touching isLoading, which the newer load now controls.
            if (gen != generation || this@SalesViewModel.query != query) {
                return
            }
            // A full result means more rows may exist. For example, 100 rows at limit 100 set
            // hasMoreRows to true, and 73 rows set it to false.
            _state.update {
                it.copy(
                    rows = rows,
                    productRows = productRows,
                    salesByProduct = it.salesByProduct + mergedDetails,
                    summary = summary,
                    isLoading = false,
                    error = null,
                    loadMoreError = null,
                    hasMoreRows = rows.size == limit,
                    hasMoreProductRows = productRows.size == productLimit,
                )
            }
        } catch (ce: CancellationException) {
            // Only the current load clears isLoading on cancellation, so a newer load's loading
            // flag stays on.
            if (gen == generation) {
                _state.update { it.copy(isLoading = false) }
            }
            throw ce
        } catch (ex: Exception) {
            // Errors of stale loads and of other shops are dropped.
            if (gen == generation && this@SalesViewModel.query == query) {
                _state.update { it.copy(isLoading = false, error = ErrorFormatter.format(ex)) }
            }
        }
    }

    suspend fun loadMoreSales() {
        // With no shop loaded by searchSales, there is nothing to page.
        val query = this@SalesViewModel.query ?: return
        val snapshot = _state.value
        if (!snapshot.hasMoreRows && !snapshot.hasMoreProductRows) return
        // Returns when neither list has more rows, or when a load of either kind is already
        // running.
        if (snapshot.isLoadingMore || snapshot.isLoading) return
        // Captures generation without raising it, so a later searchSales invalidates this page,
        // but a page never invalidates a full load.
        val genSnapshot = generation
        _state.update { it.copy(isLoadingMore = true) }
        try {
            val (moreRows, moreProductRows) =
                coroutineScope {
                    // The repository receives the snapshot taken before isLoadingMore was set.
                    SalesRepository.loadMoreSales(
                        snapshot,
                        query,
                    )
                }
            val grouped = SalesRepository.groupSalesByProduct(moreRows.map { it.id })
            if (genSnapshot != generation) return
            _state.update {
                // Ids already present are filtered out, so an overlapping page adds no duplicate
                // rows.
                val existingIds = it.rows.map { row -> row.id }.toSet()
                val existingProdIds = it.productRows.map { row -> row.id }.toSet()
                // Only a list that still had more rows when the snapshot was taken grows; the
                // other list keeps its rows and its flag.
                it.copy(
                    rows = if (snapshot.hasMoreRows) it.rows + moreRows.filter { row -> row.id !in existingIds } else it.rows,
                    productRows = if (snapshot.hasMoreProductRows) it.productRows + moreProductRows.filter { row -> row.id !in existingProdIds } else it.productRows,
                    salesByProduct =
                        it.salesByProduct +
                            moreRows.associate { row -> row.id to (grouped[row.id] ?: emptyList()) },
                    isLoadingMore = false,
                    loadMoreError = null,
                    hasMoreRows = if (snapshot.hasMoreRows) moreRows.size == 100 else it.hasMoreRows,
                    hasMoreProductRows =
                        if (snapshot.hasMoreProductRows) {
                            // Pages count as 100 long. A page of exactly 100 keeps paging on, and
                            // a page of 40 ends it.
                            moreProductRows.size == 100
                        } else {
                            it.hasMoreProductRows
                        },
                )
            }
        } catch (ce: CancellationException) {
            // On cancellation, only a page that is still current clears its loading flag.
            if (genSnapshot == generation) {
                _state.update {
                    it.copy(
                        isLoadingMore =
                            false,
                    )
                }
            }
            throw ce
        } catch (ex: Exception) {
            // Kept apart from error, so a failed page leaves the loaded rows and the main error as
            // they were.
            if (genSnapshot == generation) {
                _state.update {
                    it.copy(
                        isLoadingMore = false,
                        loadMoreError = ErrorFormatter.format(ex),
                    )
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // Refresh of a single product's sales
    // ------------------------------------------------------------------

    suspend fun refreshProductSales(productId: String) {
        // Unlike loadProductSales, this always refetches and replaces the product's entry, even
        // when one is already cached.
        val tokens = listOf(productId)
        val grouped = SalesRepository.groupSalesByProduct(tokens)
        _state.update {
            it.copy(
                salesByProduct =
                    it.salesByProduct + (productId to (grouped[productId] ?: emptyList())),
            )
        }
    }
}
