package app.notifications

import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.features.account.NotificationPrefs
import pro.elde.app.features.notifications.AppNotification

/** The signed-in user's notifications (`notifications`, newest first) and notification settings (`notification_prefs`). */
object NotificationRepository {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val items = MutableStateFlow<List<AppNotification>>(emptyList())
    val loaded = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)

    /** Reads the latest notifications; a failure keeps the last list and says why. */
    suspend fun fetchNotifications() {
        try {
            items.value = SupabaseClients.supabase.from("notifications").select {
                order("created_at", Order.DESCENDING)
                limit(100)
            }.decodeList<AppNotification>()
            error.value = null
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = accessories.dialogs.ErrorFormatter.formatError(e)
        }
        loaded.value = true
    }

    /** Marks these notifications read, here at once and then on the backend. */
    suspend fun markRead(ids: List<String>) {
        val now = Clock.System.now()
        items.value = items.value.map { if (it.id in ids && it.readAt == null) it.copy(readAt = now) else it }
        runCatching {
            SupabaseClients.supabase.from("notifications").update(buildJsonObject { put("read_at", now.toString()) }) {
                filter { isIn("id", ids) }
            }
        }
    }

    suspend fun loadPrefs(): NotificationPrefs {
        val uid = SupabaseClients.currentUserId() ?: return NotificationPrefs()
        return SupabaseClients.supabase.from("notification_prefs").select { filter { eq("user_id", uid) } }
            .decodeList<NotificationPrefs>().firstOrNull() ?: NotificationPrefs()
    }

    suspend fun savePrefs(prefs: NotificationPrefs) {
        val uid = SupabaseClients.currentUserId() ?: return
        val row = kotlinx.serialization.json.Json.encodeToJsonElement(NotificationPrefs.serializer(), prefs) as kotlinx.serialization.json.JsonObject
        SupabaseClients.supabase.from("notification_prefs").upsert(kotlinx.serialization.json.JsonObject(row + ("user_id" to kotlinx.serialization.json.JsonPrimitive(uid))))
    }

    /** Sign-out: nothing of the last user's stays. */
    fun clear() {
        items.value = emptyList()
        loaded.value = false
    }
}

/** Marks [ids] read (a notification opened from the list). */
class MarkReadContinuation(private val ids: List<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = NotificationRepository.markRead(ids)
}
