package app.shop

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.RealtimeChannel
import io.github.jan.supabase.realtime.postgresChangeFlow
import io.github.jan.supabase.realtime.realtime
import io.github.jan.supabase.realtime.channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pro.elde.app.core.ErrorReporter
import app.shop.SupabaseClients.supabase

class RealtimeSyncManager(
    val scope: CoroutineScope,
) {

    private val mutex = Mutex()
    private var channel: RealtimeChannel? = null
    private var cleanupJob: Job? = null
    private var shopId: String? = null
    private var triggerJob: Job? = null
    private var onSubscribed: (suspend () -> Unit)? = null

    private val _connectionOk = MutableStateFlow(true)
    val connectionOk: StateFlow<Boolean> = _connectionOk.asStateFlow()
    /** Whether the network callback is registered, and the network state it keeps (AppInitializer). */
    var active = false
    @JvmField val readyState = _connectionOk
    private val _changeCounter = MutableStateFlow(0)
    val changeCounter: StateFlow<Int> = _changeCounter.asStateFlow()

    private var channelCounter = 0

    /** LiveSyncRetryCoroutine's names: the shop's callback and the change counter. */
    val syncAction get() = onSubscribed
    val syncCount get() = _changeCounter

    /** The callers' other name for [scheduleRefresh]. */
    fun requestSync() = scheduleRefresh()

    // Önceki tetiklemeyi iptal edip geri çağrıyı yeniden çalıştırır
    fun scheduleRefresh() {
        // Cancelling the pending job first means a burst of change events collapses into the
        // latest refresh; an earlier refresh still running is dropped.
        triggerJob?.cancel()
        triggerJob = scope.launch {
            onSubscribed?.invoke()
        }
    }

    /**
     * All channel state changes happen under the mutex, so concurrent shop switches cannot leave
     * two channels open.
     */
    suspend fun update(newShopId: String, onChange: suspend () -> Unit) {
        mutex.withLock {
            // Aynı dükkan için kanal zaten açıksa sadece geri çağrı güncellenir
            if (shopId == newShopId && channel != null) {
                onSubscribed = onChange
                return
            }

            // Cleanup clears the callback, so it is assigned again after each cleanup call.
            cleanup()
            onSubscribed = onChange
            // On a failed subscribe the error is reported and the half-built channel is torn down,
            // but the callback stays set for later scheduleRefresh calls.
            runCatching { subscribe(newShopId) }.exceptionOrNull()?.let { error ->
                ErrorReporter.report(null, error)
                cleanup()
                onSubscribed = onChange
            }
        }
    }

    /** The network is back: opens the shop's channel again and reloads once. */
    fun resubscribe() {
        scope.launch {
            mutex.withLock {
                val id = shopId ?: return@withLock
                val callback = onSubscribed
                cleanup()
                onSubscribed = callback
                runCatching { subscribe(id) }.exceptionOrNull()?.let { ErrorReporter.report(null, it) }
            }
            scheduleRefresh()
        }
    }

    suspend fun unsubscribe() {
        mutex.withLock {
            cleanup()
        }
    }

    suspend fun subscribe(targetShopId: String) {
        shopId = targetShopId
        val client = supabase
        // The counter makes every channel name unique, so reopening the same shop never reuses a
        // channel that is still being removed.
        val channelName = "shop-$targetShopId-${++channelCounter}"
        val ch = client.realtime.channel(channelName)

        // Her tablo için ayrı bir subscription oluşturuyoruz
        val tables = listOf("devices", "sales", "returns", "service_jobs", "products", "product_sales", "shop_labels", "device_labels", "product_labels")

        val groups = tables.map { tableName ->
            ch.postgresChangeFlow<PostgresAction>(schema = "public") {
                table = tableName
                filter("shop_id", FilterOperator.EQ, targetShopId)
            }
        }

        // The flows are collected before subscribe is called, so events that arrive right after
        // joining are not missed.
        channel = ch
        cleanupJob = scope.launch {
            groups.merge().collect {
                scheduleRefresh()
            }
        }

        // A failed subscribe is reported and the dead channel dropped (the shop is kept), so the next
        // update for this shop and resubscribe() open a new one; the shop's data still loads.
        runCatching { ch.subscribe() }.exceptionOrNull()?.let { error ->
            ErrorReporter.report(null, error)
            cleanupJob?.cancel()
            cleanupJob = null
            runCatching { client.realtime.removeChannel(ch) }
            channel = null
        }
        // Once subscribed, the shop's data loads (the onSubscribed callback); later changes reload it.
        scheduleRefresh()
    }

    /**
     * Callers must hold the mutex; update and unsubscribe call this only inside withLock.
     */
    suspend fun cleanup() {
        cleanupJob?.cancel()
        cleanupJob = null
        // Removal failures are swallowed so the local state is always reset.
        channel?.let { runCatching { supabase.realtime.removeChannel(it) } }
        channel = null
        shopId = null
        triggerJob?.cancel()
        triggerJob = null
        onSubscribed = null
    }
}

class ThemedInflaterHolder(val context: ContextThemeWrapper) {
    val layoutInflater: LayoutInflater = context.getSystemService("layout_inflater") as LayoutInflater
    var position: Int = -1
}
