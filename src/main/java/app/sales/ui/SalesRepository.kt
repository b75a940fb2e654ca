package app.sales.ui

import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Order
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.sales.SalesRangeSummary
import pro.elde.app.features.sales.SalesUiState
import kotlinx.serialization.json.JsonObject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.sales.ui.DayRange as SaleDataSource

/** The accessory sales' loaders' name for the day range (SalesRepository.fetch). */
typealias SaleFilter = SaleDataSource

class SalesRepository {

    /**
     * Verilen satışların ürün satırlarını 100'lük parçalar halinde çeker ve
     * satış kimliğine göre gruplar; hata veren parça atlanır.
     */
    suspend fun groupSalesByProduct(saleIds: List<String>): Map<String, List<ProductSaleRow>> {
        val all = mutableListOf<ProductSaleRow>()
        // Chunks of 100 keep each IN filter short. A chunk that fails is skipped silently, so the
        // result may lack some sales.
        for (chunk in saleIds.chunked(100)) {
            kotlin.runCatching {
                all += SupabaseClients.supabase.from("product_sales_view").select {
                    filter { isIn("sale_id", chunk) }
                    order("sold_at", Order.DESCENDING)
                }.decodeList<ProductSaleRow>()
            }
        }
        // Throws if any returned row has a null saleId.
        return all.groupBy { it.saleId!! }
    }

    /**
     * Tek bir sayfa satış çeker; dükkâna ve tarih aralığına göre süzer.
     */
    suspend fun fetchSalesPage(
        shopId: String,
        f: SaleDataSource,
        offset: Int,
        limit: Int,
    ): List<SaleRow> =
        SupabaseClients.supabase.from("sales_with_profit").select {
            filter {
                eq("shop_id", shopId)
                and {
                    // Both ends are inclusive, so a row exactly at the boundary falls inside the
                    // range.
                    gte("sold_at", f.startValue())
                    lte("sold_at", f.endValue())
                }
            }
            order("sold_at", Order.DESCENDING)
            // The id tiebreaker gives rows with the same sold_at a fixed order, so pages neither
            // overlap nor skip rows.
            order("id", Order.DESCENDING)
            // The range is inclusive, hence the minus one: offset 20 with limit 20 asks for rows
            // 20 to 39. A limit of zero or less gives an empty or inverted range.
            range(offset.toLong()..(offset + limit - 1).toLong())
        }.decodeList<SaleRow>()

    /**
     * Bir satışa bağlı olmayan (sale_id boş) ürün satışlarını sayfa sayfa,
     * tarih aralığına göre çeker.
     */
    suspend fun fetchProductSalesPage(
        shopId: String,
        f: SaleDataSource,
        offset: Int,
        limit: Int,
    ): List<ProductSaleRow> =
        SupabaseClients.supabase.from("product_sales_view").select {
            filter {
                eq("shop_id", shopId)
                // Matches only rows with a null sale_id, meaning product sales made on their own.
                filter("sale_id", FilterOperator.IS, null)
                and {
                    gte("sold_at", f.startValue())
                    lte("sold_at", f.endValue())
                }
            }
            order("sold_at", Order.DESCENDING)
            order("id", Order.DESCENDING)
            range(offset.toLong()..(offset + limit - 1).toLong())
        }.decodeList<ProductSaleRow>()

    /** Aralığın tam toplamını tek RPC ile getirir (sayfadan bağımsız). */
    suspend fun fetchSalesRangeSummary(
        shopId: String,
        f: SaleDataSource,
    ): SalesRangeSummary =
        SupabaseClients.supabase.postgrest.rpc(
            function = "sales_range_summary",
            parameters = buildJsonObject {
                put("p_shop", shopId)
                // These send f.from and f.to as strings, not startValue() and endValue(), so the
                // summary bounds may differ from the ones the page queries use.
                put("p_from", f.from.toString())
                put("p_to", f.to.toString())
            },
        ).decodeAs<SalesRangeSummary>()

    /** SalesViewModel's calls: one shared repository, the shop id being the view model's query. */
    companion object {
        private val repository = SalesRepository()

        suspend fun groupSalesByProduct(saleIds: List<String>) = repository.groupSalesByProduct(saleIds)

        /** AccessoryFetcher's and AccessoryListLoader's names: a page of the range's accessory sales of a shop. */
        suspend fun fetch(shopId: String, range: SaleFilter, offset: Int, limit: Int) = repository.fetchProductSalesPage(shopId, range, offset, limit)
        suspend fun fetchList(shopId: String, range: SaleFilter, offset: Int, limit: Int) = fetch(shopId, range, offset, limit)

        suspend fun searchSalesAndProducts(params: JsonObject) = coroutineScope {
            with(LoadSalesAndProductsAction(params)) { invoke() }
        }

        /** The first page of the range's sales and accessory sales, and the range's summary. */
        suspend fun loadSalesPage(shopId: String, range: SaleDataSource, limit: Int, productLimit: Int) = coroutineScope {
            val rows = async { repository.fetchSalesPage(shopId, range, 0, limit) }
            val productRows = async { repository.fetchProductSalesPage(shopId, range, 0, productLimit) }
            val summary = async { runCatching { repository.fetchSalesRangeSummary(shopId, range) }.getOrNull() }
            Triple(rows.await(), productRows.await(), summary.await())
        }

        /** The next page (100) of each list that has more. */
        suspend fun loadMoreSales(state: SalesUiState, shopId: String) = coroutineScope {
            val rows = async { if (state.hasMoreRows) repository.fetchSalesPage(shopId, state.dayRange, state.rows.size, 100) else emptyList() }
            val productRows = async {
                if (state.hasMoreProductRows) repository.fetchProductSalesPage(shopId, state.dayRange, state.productRows.size, 100) else emptyList()
            }
            rows.await() to productRows.await()
        }
    }
}
