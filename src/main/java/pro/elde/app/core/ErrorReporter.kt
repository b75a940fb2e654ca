/*
 * Collects crash and error reports in a queue of at most 50 entries, saves it in shared
 * preferences, and sends it one entry at a time to the backend's log_app_error RPC. init loads the
 * saved queue, installs a crash handler and starts a flush; report adds handled errors and
 * schedules a flush. The queue is always touched under lock, and sendMutex lets only one flush run
 * at a time. An entry leaves the queue only after its RPC returns, so a failed send keeps it for a
 * later flush. Until init runs, prefs is null and nothing is saved.
 */
package pro.elde.app.core

import app.shop.SupabaseClients
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.regex.Pattern

object ErrorReporter {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Any()
    private const val QueueKey = "errorLogQueue"
    /**
     * When a 51st entry is added, the oldest one at the front is dropped.
     */
    private const val MaxQueued = 50
    private var prefs: SharedPreferences? = null
    private var pending: MutableList<ErrorLog.Entry> = ArrayList()
    private val sendMutex = Mutex()

    fun init(context: Context) {
        // Later calls return here, so the crash handler is installed only once.
        if (prefs != null) return
            prefs = context.applicationContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
        synchronized(lock) {
            // A missing or undecodable saved queue becomes an empty list instead of failing init.
            pending = prefs?.getString(QueueKey, null)
                ?.let { json ->
                    runCatching {
                        SupabaseClients.json.decodeFromString(ListSerializer(ErrorLog.Entry.serializer()), json)
                    }.getOrNull()
                }
                ?.toMutableList()
                ?: ArrayList()
        }

        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            enqueue(
                ErrorLog.Entry(
                    kind = "crash",
                    message = redact("${throwable::class.java.simpleName}: ${throwable.message.orEmpty()}"),
                    context = thread.name,
                    detail = mask(throwable.stackTraceToString()),
                ),
                waitForPersist = true,
            )
            // This runs after the entry is committed, so the default crash handling still happens
            // and the report survives it.
            previousHandler?.uncaughtException(thread, throwable)
        }

        scope.launch {
            flushQueue()
        }
    }

    /**
     * Without a context, the file name of the first stack frame from a pro.elde class is used (or
     * its simple class name); if there is no such frame, the context is null.
     */
    fun report(context: String? = null, throwable: Throwable) {
        enqueue(
            ErrorLog.Entry(
                kind = "error",
                message = redact("${throwable::class.java.simpleName}: ${throwable.message.orEmpty()}"),
                context = context ?: throwable.stackTrace.firstOrNull { frame ->
                    frame.className.startsWith("pro.elde")
                }?.let { frame -> frame.fileName ?: frame.className.substringAfterLast('.') },
                detail = null,
            ),
            waitForPersist = false,
        )
    }

    private fun enqueue(entry: ErrorLog.Entry, waitForPersist: Boolean) {
        synchronized(lock) {
            // Skip an entry that repeats the last queued one
            val last = pending.lastOrNull()
            // Only the last entry is compared: A, A queues one A, but A, B, A queues all three.
            if (last != null && last.message == entry.message && last.context == entry.context) return
            pending.add(entry)
            while (pending.size > MaxQueued) pending.removeAt(0)
            // Crashes commit synchronously because the process may end before an asynchronous
            // apply finishes.
            persistQueue(synchronous = waitForPersist)
        }
        // The crash path does not flush; those entries go out in the flush the next init starts.
        if (!waitForPersist) {
            scope.launch { flushQueue() }
        }
    }

    private fun persistQueue(synchronous: Boolean) {
        val json = SupabaseClients.json.encodeToString(ListSerializer(ErrorLog.Entry.serializer()), pending.toList())
        val editor = prefs?.edit()?.putString(QueueKey, json)
        if (synchronous) editor?.commit() else editor?.apply()
    }

    suspend fun flushQueue() {
        sendMutex.withLock {
            // With no signed-in user, nothing is sent and the queue stays as it is.
            if (SupabaseClients.supabase.auth.currentUserOrNull() == null) return

            while (true) {
                // The RPC runs outside the lock, so enqueue is not blocked while the network call
                // runs.
                val entry = synchronized(lock) { pending.firstOrNull() } ?: return
                try {
                    val client = SupabaseClients.supabase.postgrest
                    client.rpc("log_app_error", buildJsonObject {
                        put("p_kind", entry.kind)
                        put("p_message", entry.message)
                        put("p_context", entry.context)
                        put("p_detail", entry.detail?.take(20_000))
                        put("p_app_version", "1.0 (17)")
                        put("p_os_version", "Android ${Build.VERSION.RELEASE}")
                        put("p_device_model", getDeviceModel())
                    })
                    synchronized(lock) {
                        // If the queue was full and enqueue trimmed it during the send, this entry
                        // is already gone, and removing index 0 would drop one that was never
                        // sent.
                        if (pending.firstOrNull() == entry) pending.removeAt(0)
                        persistQueue(synchronous = false)
                    }
                } catch (_: Exception) {
                    // The first failure ends the flush; the entries that are left wait for the
                    // next report or init.
                    break
                }
            }
        }
    }

    private fun getDeviceModel(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // For example, "Acme" with "Acme X1" gives "Acme X1", and with "X1" also gives "Acme X1";
        // the result is cut to 40 characters.
        return (if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model").take(40)
    }

    fun redact(text: String): String =
        mask(text)
            .take(500)

    /**
     * Runs of ten or more digits are masked first, then strings shaped like e-mail addresses.
     */
    private fun mask(text: String): String =
        Pattern
            .compile("\\d{10,}")
            .matcher(text)
            .replaceAll("•••")
            .let { Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}").matcher(it).replaceAll("•@•") }
}
