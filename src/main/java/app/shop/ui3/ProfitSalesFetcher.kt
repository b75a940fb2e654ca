package app.shop.ui3

import app.sales.ui.DayRange
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order
import pro.elde.app.features.settings.Export

/**
 * Fetches one page of the shop's rows from the sales_with_profit view, newest first,
 * limited to the date range when one is given.
 */
class ProfitSalesFetcher(private val shop: pro.elde.app.core.Shop, private val dateRange: DayRange?) {
    suspend fun fetch(offset: Long, batchSize: Long): List<Export.Sale> {
        return SupabaseClients.supabase.from("sales_with_profit").select {
            filter {
                eq("shop_id", shop.shopId)
                if (dateRange != null) {
                    and {
                        // Both bounds are inclusive, so rows sold exactly at the range start or
                        // end are included.
                        gte("sold_at", dateRange.startIso())
                        lte("sold_at", dateRange.endIso())
                    }
                }
            }
            order("sold_at", Order.DESCENDING)
            // Ordering by id as a tie-breaker gives rows sharing a sold_at a fixed order, so pages
            // do not overlap or skip rows.
            order("id", Order.ASCENDING)
            // The second argument to range is the inclusive last index of the page.
            range(offset, offset + batchSize - 1)
        }.decodeList<Export.Sale>()
    }
}
