/*
 * Fetches every service job of one device from service_jobs_view, oldest first and with no row
 * limit. Any query or decoding failure returns an empty list, while coroutine cancellation is
 * rethrown.
 */
package app.shop.ui4

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.CancellationException
import pro.elde.app.core.Device
import pro.elde.app.features.stock.ServiceRow

internal suspend fun loadServiceJobs(
    client: SupabaseClient,
    device: Device,
): List<ServiceRow> = runCatching {
    client.from("service_jobs_view")
        .select {
            filter { eq("device_id", device.id) }
            order("created_at", Order.ASCENDING)
        }
        .decodeList<ServiceRow>()
}.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
