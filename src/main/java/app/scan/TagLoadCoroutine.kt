/*
 * Loads the shop's stock if needed, pages through the shop's qr_assignments rows whose released_at
 * is null, ordered by code, and publishes the set of their device_id values to tags.
 */
package app.scan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.shop.SupabaseClients as Backend
import app.shop.ShopState
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import pro.elde.app.core.StockViewModel as StockRepository
import pro.elde.app.features.scan.TagRow

/** Loads the shop's unreleased QR assignments page by page and publishes their codes to [tags]. */
suspend fun tagLoadCoroutine(
    shopId: String?,
    client: StockRepository,
    tagLoadCoroutineState: State<ShopState>,
    tags: MutableState<Set<String>>,
) {
    // A null shop id returns at once and leaves tags unchanged.
    val sid = shopId ?: return
    if (!tagLoadCoroutineState.value.loaded) client.loadStock(sid)
    val all = mutableListOf<TagRow>()
    // A failing page keeps the rows loaded before it.
    runCatching {
        while (true) {
            val rows = Backend.client.from("qr_assignments").select(Columns.raw("device_id")) {
                filter { eq("shop_id", sid); filter("released_at", FilterOperator.IS, null) }
                order("code", Order.ASCENDING)
                // The range is inclusive, so with 1000 rows loaded the next request covers
                // 1000..1999, one page of 1000.
                range(all.size.toLong(), all.size + 999L)
            }.decodeList<TagRow>()
            all.addAll(rows)
            // A short page ends the loop, and the 50,000 cap stops it after the fiftieth full
            // page.
            if (rows.size < 1000 || all.size >= 50_000) break
        }
    }
    tags.value = all.map { it.deviceId }.toSet()
}
