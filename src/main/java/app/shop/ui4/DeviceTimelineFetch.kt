package app.shop.ui4

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.features.stock.TimelineRow

/** Loads a device's activity timeline. */
class DeviceTimelineFetch(private val client: SupabaseClient, private val device: Device)  {

    /**
     * Fetches events from the `device_timeline` view for this device; an empty list on failure.
     */
    suspend fun CoroutineScope.fetch(): List<TimelineRow> = try {
        // Any other Throwable, including a network failure or a decode failure, is swallowed
        // here, so callers see the same empty list for "no events" and "fetch failed".
        // Coroutine cancellation is rethrown.
        client.from(TABLE)
              .select(Columns.raw("event,at,amount,detail")) {
                  // Only rows whose device_id equals this device's id are returned.
                  filter { eq("device_id", device.id) }
              }
              .decodeList<TimelineRow>()
    } catch (e: CancellationException) { throw e } catch (e: Throwable) { emptyList() }

    private companion object { const val TABLE = "device_timeline" }
}
