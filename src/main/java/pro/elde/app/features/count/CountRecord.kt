package pro.elde.app.features.count

import app.shop.DeviceCondition
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer
import kotlinx.datetime.Instant as Timestamp
import kotlin.math.max
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Mal sayım raporu: kim saydı, ne zaman başlayıp bitti, kaç mal bulundu, eksikler ve fazlalar.
 */
@Serializable
data class CountRecord(
    @SerialName("id") val id: String,
    @SerialName("counter_name") val counterName: String? = null,
    @Serializable(with = InstantSerializer::class) @SerialName("started_at") val startedAt: Timestamp,
    @Serializable(with = InstantSerializer::class) @SerialName("finished_at") val finishedAt: Timestamp,
    val total: Int,
    val found: Int,
    val manual: Int = 0,
    val missing: List<Missing> = emptyList(),
    val extras: List<Extra> = emptyList(),
) {
    // The count history card's names (app/ui/screens/ShopCallbacks.kt, kind 1): the counts, when it ended (epoch
    // milliseconds), how long it took and who counted, as the count's report writes them.
    val foundCount: Int get() = found
    val expectedCount: Int get() = total
    val createdAt: Long get() = finishedAt.toEpochMilliseconds()
    val scopeText: String get() = formatElapsed()
    val sourceText: String get() = counterNameOrDefault()

    /** En az bir mal varsa ve hepsi bulunduysa sayım tamdır. */
    val isComplete: Boolean get() = total > 0 && found == total

    /** "38 dk" / "4 sa" / "2 sa 30 dk" — en az 1 dk. */
    fun formatElapsed(): String {
        // Whole minutes, with integer division rounding down and a floor of 1, so a zero,
        // sub-minute or reversed span shows "1 dk". Example: 2h 30m 40s gives 150 minutes.
        val total = max(1L, (finishedAt.toEpochMilliseconds() - startedAt.toEpochMilliseconds()) / 60_000)
        if (total < 60) return "$total dk"
        // Past 60 minutes the text splits into hours and leftover minutes, and the minutes part is
        // dropped when it is zero: 150 gives "2 sa 30 dk", 240 gives "4 sa".
        val h = total / 60; val m = total % 60
        return "$h sa" + if (m > 0) " $m dk" else ""
    }

    /**
     * A blank name counts as absent, so a name of only spaces also falls back to the default
     * label.
     */
    fun counterNameOrDefault(): String = counterName?.takeUnless { it.isBlank() } ?: "Ekipten biri"

    @Serializable
    data class Missing(
        @SerialName("device_id") @JvmField val deviceId: String,
        val brand: String,
        val model: String,
        @SerialName("storage_gb") val storageGb: Int? = null,
        val color: String? = null,
        val condition: DeviceCondition? = null,
        @SerialName("imei_last4") val imeiLast4: String? = null,
        val reserved: Boolean? = null,
    )

    /**
     * Only code is required here, while title and detail may be left out of the payload.
     */
    @Serializable
    data class Extra(val code: String, val title: String? = null, val detail: String? = null)
}
