package pro.elde.app.features.stock

import kotlinx.serialization.Serializable
import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer

// MARK: - TIMELINE
@Serializable
data class TimelineRow(
    val event: String,
    @Serializable(InstantSerializer::class) val at: Timestamp,
    val amount: Double? = null,
    val detail: String? = null,
)
