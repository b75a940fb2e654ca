/*
 * Reads report rows for one shop and date window from three Supabase views, one page per call. The
 * caller passes an inclusive from..to row range and gets that slice decoded into AccountingCsv
 * types. Each query filters by the shop and sorts by date and then id, so the same range always
 * selects the same rows.
 */
package app.reports.ui

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.AccountingCsv

// Accounting CSV rows of the shop between startDate and endDate, read one
// row range (from..to) at a time, ordered by date and then by id.
internal class ReportRowsQuery(
    private val db: SupabaseClient,
    private val shop: Shop,
    private val startDate: String,
    private val endDate: String,
) {
    /**
     * Both range bounds are inclusive, so from=0, to=99 asks for at most 100 rows, and an empty
     * list means the range starts past the last matching row.
     */
    suspend fun salesWithProfit(from: Long, to: Long): List<AccountingCsv.Sale> =
        db.from("sales_with_profit").select(Columns.raw("*")) {
            filter {
                eq("shop_id", shop.shopId)
                // Both date bounds are inclusive, so rows dated exactly startDate or endDate are
                // included.
                gte("sold_at", startDate)
                lte("sold_at", endDate)
            }
            order("sold_at", Order.ASCENDING)
            // The id tie-break keeps rows with an equal sold_at in a fixed order, so consecutive
            // ranges neither repeat nor skip them.
            order("id", Order.ASCENDING)
            range(from, to)
        }.decodeList<AccountingCsv.Sale>()

    suspend fun productSales(from: Long, to: Long): List<AccountingCsv.Item> =
        db.from("product_sales_view").select(Columns.raw("*")) {
            filter {
                eq("shop_id", shop.shopId)
                gte("sold_at", startDate)
                lte("sold_at", endDate)
            }
            order("sold_at", Order.ASCENDING)
            order("id", Order.ASCENDING)
            range(from, to)
        }.decodeList<AccountingCsv.Item>()

    suspend fun serviceJobs(from: Long, to: Long): List<AccountingCsv.Job> =
        db.from("service_jobs_view").select(Columns.raw("*")) {
            filter {
                eq("shop_id", shop.shopId)
                // Only customer jobs that were delivered or returned count. The window is checked
                // against delivered_at rather than sold_at.
                eq("kind", "customer")
                isIn("status", listOf("delivered", "returned"))
                gte("delivered_at", startDate)
                lte("delivered_at", endDate)
            }
            order("delivered_at", Order.ASCENDING)
            order("id", Order.ASCENDING)
            range(from, to)
        }.decodeList<AccountingCsv.Job>()
}
