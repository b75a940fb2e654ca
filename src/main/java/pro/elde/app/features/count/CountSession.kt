package pro.elde.app.features.count

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Bir mağazada süren stok sayımı: işaretlenen cihazlar (id -> işaret) ve stok dışı okunan kodlar,
 * yeni okunan başta.
 */
@Serializable
data class CountSession @JvmOverloads constructor(
    val shopId: String,
    val startedAt: Long,
    val marks: Map<String, Mark> = emptyMap(),
    @JvmField val extras: List<Extra> = emptyList(),
) {
    /** Ne zaman işaretlendiği ve elle mi (okutmadan) işaretlendiği. */
    @Serializable
    data class Mark(val time: Long, val manual: Boolean)

    /** Stokta olmayan bir okuma: kod, başlık, alt satır, zaman ve okunan ham içerik. */
    @Serializable
    data class Extra(val code: String, val title: String, val subtitle: String, val time: Long, val payload: String? = null) {
        // Its row (ExtrasRenderer) reads the title and the line under it as a label and its value.
        @kotlinx.serialization.Transient @JvmField val label: String = title
        @kotlinx.serialization.Transient @JvmField val value: String = subtitle
    }
}

/**
 * Keeps each shop's running count on the device ("elde" preferences, one JSON entry a shop), so a
 * count survives a restart of the app until it is deleted.
 */
object CountSessionStore {
    private val json = Json { ignoreUnknownKeys = true }

    private fun key(shopId: String) = "stockCountSession_$shopId"

    fun load(context: Context, shopId: String): CountSession? {
        val text = context.getSharedPreferences("elde", Context.MODE_PRIVATE).getString(key(shopId), null) ?: return null
        return runCatching { json.decodeFromString(CountSession.serializer(), text) }.getOrNull()
    }

    @JvmStatic fun save(context: Context, session: CountSession) {
        context.getSharedPreferences("elde", Context.MODE_PRIVATE).edit()
            .putString(key(session.shopId), json.encodeToString(CountSession.serializer(), session))
            .apply()
        CountTracker.pendingCount.value++
    }

    fun delete(context: Context, shopId: String) {
        context.getSharedPreferences("elde", Context.MODE_PRIVATE).edit().remove(key(shopId)).apply()
        CountTracker.pendingCount.value++
    }
}

/**
 * The stock list's view of the shop's running count: the stored session, read again whenever
 * [pendingCount] moves (each time a count is stored or dropped).
 */
object CountTracker {
    val pendingCount = MutableStateFlow(0)

    fun load(context: Context, shopId: String?): CountSession? = shopId?.let { CountSessionStore.load(context, it) }
}
