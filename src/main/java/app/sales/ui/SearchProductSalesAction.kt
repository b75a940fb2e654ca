/*
 * Calls the search_product_sales database function through Supabase Postgrest RPC, passing the
 * caller's JSON parameters unchanged, and decodes the response into ProductSaleRow items; any
 * failure is not caught here and reaches the caller.
 */
package app.sales.ui

import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.result.PostgrestResult
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.JsonObject
import pro.elde.app.features.accessories.ProductSaleRow

class SearchProductSalesAction(
    private val params: JsonObject,
) {
    suspend operator fun invoke(): List<ProductSaleRow> {
        val client = SupabaseClients.supabase.postgrest
        val response: PostgrestResult = client.rpc("search_product_sales", params)
        return response.decodeList<ProductSaleRow>()
    }
}
