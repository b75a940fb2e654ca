/*
 * Calls the search_sales database function through Supabase Postgrest RPC with the given JSON
 * parameters and decodes the response into SaleRow items; failures are not caught here.
 */
package app.sales.ui

import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.result.PostgrestResult
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.JsonObject
import pro.elde.app.features.sales.SaleRow

class SearchSalesAction(
    private val params: JsonObject,
) {
    suspend operator fun invoke(): List<SaleRow> {
        val client = SupabaseClients.supabase.postgrest
        val response: PostgrestResult = client.rpc("search_sales", params)
        return response.decodeList<SaleRow>()
    }
}
