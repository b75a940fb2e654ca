/*
 * Looks up the sale in which this device was taken as a trade-in, reading that sale's model, sale
 * date and trade-in value.
 */
package app.shop.ui4

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.CancellationException
import pro.elde.app.core.Device
import pro.elde.app.features.stock.TradeOrigin

internal suspend fun loadTradeOrigin(
    client: SupabaseClient,
    device: Device,
): List<TradeOrigin> = runCatching {
    client.from("sales_with_profit")
        .select(Columns.raw("model,sold_at,trade_in_value")) {
            filter { eq("trade_in_device_id", device.id) }
            // limit(1) keeps the result to zero or one element. A failure also gives an empty
            // list, but cancellation is rethrown.
            limit(1)
        }
        .decodeList<TradeOrigin>()
}.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
