package app.shop.ui4

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import kotlin.coroutines.cancellation.CancellationException
import pro.elde.app.core.Device
import pro.elde.app.features.stock.DeviceChange

/**
 * Any query or decoding failure yields an empty list, so callers cannot tell an error from a
 * device with no changes; coroutine cancellation is rethrown.
 */
internal suspend fun loadDeviceChanges(
    client: SupabaseClient,
    device: Device,
): List<DeviceChange> = runCatching {
    client.from("device_changes_view")
        .select(Columns.raw("id,field,old_value,new_value,changed_at,reason,note,changed_by_name")) {
            filter { eq("device_id", device.id) }
            order("changed_at", Order.DESCENDING)
            // Newest first and capped at 300, so older history beyond that is never shown.
            limit(300)
        }
        .decodeList<DeviceChange>()
}.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
