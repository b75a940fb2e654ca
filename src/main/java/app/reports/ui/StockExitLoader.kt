package app.reports.ui

import app.shop.SupabaseClients.supabase
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.StockExitRow
import app.reports.ui.ReportPeriod as StockTitle

// Loads the stock exit rows of the shop through the "stock_exit_report" RPC.
// On failure the error is stored and the rows fall back to an empty list if none were loaded yet.
suspend fun loadStockExits(
    shop: Shop?,
    window: androidx.compose.runtime.State<StockTitle>,
    rows: androidx.compose.runtime.MutableState<List<StockExitRow>?>,
    error: androidx.compose.runtime.MutableState<String?>
) {
    // Without a shop id nothing is loaded and the states are left unchanged.
    val shopId = shop?.shopId ?: return
    try {
        val client = supabase.postgrest
        val resp = client.rpc(
            "stock_exit_report",
            buildJsonObject {
                put("p_shop", shopId)
                put("p_days", JsonPrimitive(window.value.days))
            },
        )
        resp.decodeAs<List<StockExitRow>>()
            .also { decoded -> rows.value = decoded; error.value = null }
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as a load
        // error.
        throw e
    } catch (e: Exception) {
        error.value = accessories.dialogs.ErrorFormatter.format(e)
        // Rows already loaded are kept on failure; only a first failed load turns null into an
        // empty list.
        if (rows.value == null) rows.value = emptyList()
    }
}
